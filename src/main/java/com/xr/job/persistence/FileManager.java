/*
 * Static helpers that create, delete, test for and recursively empty files, reporting each outcome
 * as a boolean and logging misses to the Android log.
 */
package com.xr.job.persistence;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public class FileManager {

    public static boolean clearCache(String storePath) {
        return true;
    }

    public static boolean createFile(String storePath, String fileName) {
        File file = new File(storePath, fileName);
        // An existing file is removed first so the caller ends up with a fresh empty file;
        // createNewFile would otherwise return false and leave the old contents in place.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            Log.e("FileManager", "create file failed!");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean deleteFile(File dir ,String fileName) {
        File file = new File(dir, fileName);
        // A missing file gives false without trying delete, the same result as a refused delete.
        if (!file.exists()) {
            Log.e("FileManager", "File do not exist");
            return false;
        } else {
            return file.delete();
        }

    }

    public static boolean emptyDir(String path) {
        File directory = new File(path);
        if (directory.exists()) {
            File[] files = directory.listFiles();
            for (File file : files) {
                // Subdirectories are emptied first because File.delete only removes an empty
                // directory; for a/b/c.txt, c.txt goes, then b.
                if (file.isDirectory())
                    emptyDir(file.getAbsolutePath());
                file.delete();
            }
            // The top directory itself is kept, and true is returned whether or not every delete
            // succeeded.
            return true;
        } else {
            Log.e("FileManager", "Directory do not exist");
            return false;
        }
    }

    public static boolean existsFile(String storePath, String fileName) {
        File file = new File(storePath, fileName);
        return file.exists();
    }
}
