package com.zalrilia.dsr.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {

    /**
     * The file behind a file: Uri, or the file a content: Uri's provider names in its data column;
     * a provider that names none leaves the Uri's own path.
     */
    public static File getFile(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // try-with-resources closes the cursor on every path and accepts a null cursor.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                // moveToFirst is false on an empty result, and a null data value also falls
                // through to the Uri's path.
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return new File(cursor.getString(0));
                }
            }
        }
        // For a content: Uri this is the Uri's own path part, which need not be a path on disk.
        return new File(uri.getPath());
    }
}
