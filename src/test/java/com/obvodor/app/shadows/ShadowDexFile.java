/*
 * Replaces dalvik's DexFile on the JVM, where the app runs from class folders. The constructors
 * and close do nothing and loadDex ignores its paths, so every instance behaves alike: each call
 * to entries walks the class path again and lists every class found in its folders.
 */
package com.obvodor.app.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/**
 * Stands in for the device's dex files: Robolectric runs the app from class folders, so a DexFile
 * lists the classes of the class path's folders. ARouter's own scan for its route classes runs on it.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        // The new DexFile goes through the empty shadow constructor, so neither path is opened or
        // checked.
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        // Maven surefire's class-path property is preferred when set, with java.class.path as the
        // fallback.
        for (String entry : System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")).split(File.pathSeparator)) {
            Path root = Paths.get(entry);
            // Jar entries are skipped, so only classes compiled into folders are listed.
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                // Each path is made relative to its root, its 6-character ".class" suffix is
                // dropped and separators become dots: com/x/Y.class becomes com.x.Y, and inner
                // classes keep their $.
                files.map(p -> root.relativize(p).toString())
                        .filter(p -> p.endsWith(".class"))
                        .forEach(p -> names.add(p.substring(0, p.length() - 6).replace(File.separatorChar, '.')));
            } catch (IOException e) {
                // entries cannot throw a checked exception, so a failed walk is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }
        // The enumeration follows the walk order, folder by folder in class-path order.
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
