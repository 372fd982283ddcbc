/*
 * Stores strings in per-key files named by the key's hash; get opens an instance over the cache
 * folder, put writes a whole file and getAsString reads it back. Nothing is held in memory, so
 * separate instances see the same data.
 */
package com.elrolix.adresource.entity;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Small file cache: each key's string is kept in its own file under the app's cache directory.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // The result of mkdirs is ignored; if the folder can't be made, later writes fail and only
        // print a stack trace.
        dir.mkdirs();
        return new ACache(dir);
    }

    private File file(String key) {
        // The file name is the key's hashCode, so two keys with the same hash share one file and
        // overwrite each other; a null key throws.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try {
            // Files.write replaces any earlier content of the key's file.
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
