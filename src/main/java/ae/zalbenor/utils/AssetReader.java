/*
 * Reads a named asset from the app's AssetManager as UTF-8 text and returns it as one string; an
 * IOException while opening or reading yields an empty string instead.
 */
package ae.zalbenor.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

  private final AssetManager assets;

  public AssetReader(Context context) {
    this.assets = context.getAssets();
  }

  public String readAsset(String asset) {
    try {
      InputStream input = assets.open(asset);
      BufferedReader in = new BufferedReader(new InputStreamReader(input, "UTF-8"));
      String str;
      StringBuilder buf = new StringBuilder();
      // readLine drops line terminators and nothing is appended in their place, so an asset
      // holding "a\nb" comes back as "ab".
      while ((str = in.readLine()) != null) {
        buf.append(str);
      }
      input.close();
      return buf.toString();
    } catch (IOException e) {
    }
    return "";
  }
}
