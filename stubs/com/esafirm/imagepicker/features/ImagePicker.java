/* Stand-in for esafirm ImagePicker (not served by the registry): only the members this app calls. */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images through the system's content picker (Intent.ACTION_GET_CONTENT), offering the
 * camera next to it when asked. The result comes back to the activity or fragment's
 * onActivityResult; shouldHandle recognises it and getImages turns it into Image objects whose
 * paths are local files (content is copied into the app's cache).
 */
public class ImagePicker {
    public static final int RC_IMAGE_PICKER = 553;

    /** Settings of the last started pick, read back when its result arrives. */
    private static Context appContext;
    /**
     * getImages reads these values from the most recent start instead of from the result intent,
     * whereas the real library returns its chosen images as an extra of that intent.
     */
    private static int lastLimit = Integer.MAX_VALUE;
    private static boolean lastMulti;

    private final Activity activity;
    private final Fragment fragment;
    private ReturnMode returnMode = ReturnMode.NONE;
    private String toolbarImageTitle;
    private int toolbarArrowColor;
    private boolean includeVideo;
    private boolean multi = true;
    private int limit = Integer.MAX_VALUE;
    private int theme;
    private boolean showCamera = true;
    private final ArrayList<Image> origin = new ArrayList<>();

    private ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity, null);
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(null, fragment);
    }

    public ImagePicker returnMode(ReturnMode mode) {
        returnMode = mode;
        return this;
    }

    /** The title of the picker screen. */
    public ImagePicker toolbarImageTitle(String title) {
        toolbarImageTitle = title;
        return this;
    }

    /**
     * Stored but never read, so the system chooser keeps its own look, whereas the real library
     * tints its picker toolbar's arrow with this colour.
     */
    public ImagePicker toolbarArrowColor(int color) {
        toolbarArrowColor = color;
        return this;
    }

    public ImagePicker includeVideo(boolean include) {
        includeVideo = include;
        return this;
    }

    public ImagePicker multi() {
        multi = true;
        return this;
    }

    /** The most images one pick returns. */
    public ImagePicker limit(int count) {
        limit = count;
        return this;
    }

    /**
     * Also stored and never read, whereas the real library styles its picker screen with this
     * theme.
     */
    public ImagePicker theme(int themeResId) {
        theme = themeResId;
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** Images picked before; kept with the request (the system picker cannot preselect them). */
    public ImagePicker origin(ArrayList<Image> images) {
        origin.clear();
        if (images != null) {
            origin.addAll(images);
        }
        return this;
    }

    public ReturnMode getReturnMode() {
        return returnMode;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isMulti() {
        return multi;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public ArrayList<Image> getOrigin() {
        return origin;
    }

    /** The chooser intent this picker starts. */
    public Intent getIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (includeVideo) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType("image/*");
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi && limit > 1);
        Intent chooser = Intent.createChooser(pick, toolbarImageTitle);
        if (showCamera && returnMode != ReturnMode.GALLERY_ONLY) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (camera.resolveActivity(context.getPackageManager()) != null) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        return chooser;
    }

    public void start() {
        start(RC_IMAGE_PICKER);
    }

    public void start(int requestCode) {
        Context context = fragment != null ? fragment.requireContext() : activity;
        appContext = context.getApplicationContext();
        lastLimit = limit;
        lastMulti = multi;
        Intent intent = getIntent(context);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /** The picked images, at most as many as the limit of the pick; empty when none. */
    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        if (data == null) {
            return images;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        // The system picker cannot cap how many items are chosen, so items past the limit are
        // dropped here in the order they arrived, whereas the real library stops selection at the
        // limit inside its own gallery.
        int max = lastMulti ? lastLimit : 1;
        for (Uri uri : uris) {
            if (images.size() >= max) break;
            Image image = toImage(uri, images.size());
            if (image != null) images.add(image);
        }
        if (images.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // A camera capture without an output file returns its picture as a bitmap.
            Image image = saveBitmap((Bitmap) data.getExtras().get("data"));
            if (image != null) images.add(image);
        }
        return images;
    }

    private static Image toImage(Uri uri, int index) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            return new Image(index, file.getName(), file.getAbsolutePath());
        }
        if (appContext == null) {
            return new Image(index, uri.getLastPathSegment(), uri.toString());
        }
        String name = displayName(uri);
        if (name == null) {
            name = "image_" + System.currentTimeMillis() + "_" + index + ".jpg";
        }
        File out = new File(pickDir(), System.currentTimeMillis() + "_" + index + "_" + name.replace('/', '_'));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return null;
        }
        return new Image(index, name, out.getAbsolutePath());
    }

    private static String displayName(Uri uri) {
        try (Cursor cursor = appContext.getContentResolver().query(
                uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // fall back to a generated name
        }
        return null;
    }

    private static Image saveBitmap(Bitmap bitmap) {
        if (appContext == null) return null;
        File out = new File(pickDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
        } catch (Exception e) {
            return null;
        }
        return new Image(0, out.getName(), out.getAbsolutePath());
    }

    private static File pickDir() {
        File dir = new File(appContext.getCacheDir(), "imagepicker");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
