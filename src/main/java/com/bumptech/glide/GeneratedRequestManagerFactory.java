/*
 * Glide's RequestManagerRetriever calls this factory whenever it needs a request manager for a
 * lifecycle. It always builds a GlideRequestManager, so every manager Glide hands out can be cast
 * to that type.
 */
package com.bumptech.glide;

import ae.zalbenor.common.network.di.module.GlideRequestManager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Makes every RequestManager a GlideRequestManager, as Glide's annotation processor would.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    return new GlideRequestManager(glide, lifecycle, treeNode, context);
  }
}
