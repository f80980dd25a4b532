/**
 * Stand-in for Matisse (com.zhihu.matisse): builds one pick and starts it. The picker is the
 * system's own (ACTION_GET_CONTENT, else ACTION_PICK); Matisse.obtainResult reads its answer.
 * Written from this app's callers.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import java.util.Set;

public final class SelectionCreator {

    private final Activity mActivity;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        mActivity = activity;
        mMimeTypes = mimeTypes;
    }

    /** How many items the user may pick (at least 1). */
    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        mMaxSelectable = maxSelectable;
        return this;
    }

    /** Opens the picker; the result comes to the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Matisse.sMaxSelectable = mMaxSelectable;
        String[] mimeTypes = new String[mMimeTypes.size()];
        boolean allImages = true;
        int i = 0;
        for (MimeType type : mMimeTypes) {
            mimeTypes[i++] = type.toString();
            allImages &= type.toString().startsWith("image/");
        }
        String type = allImages ? "image/*" : "*/*";

        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
        getContent.addCategory(Intent.CATEGORY_OPENABLE);
        getContent.setType(type);
        getContent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        getContent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
        try {
            mActivity.startActivityForResult(getContent, requestCode);
            return;
        } catch (ActivityNotFoundException e) {
            Log.w("Matisse", "No ACTION_GET_CONTENT picker, trying ACTION_PICK", e);
        }
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType(type);
        try {
            mActivity.startActivityForResult(pick, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("Matisse", "No picker for " + type, e);
        }
    }
}
