/*
 * Part of the backend stand-in (see BackendServer): its image host, serving plain placeholder
 * pictures. Not the real backend.
 */
package com.obvodor.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The backend's image host, as far as the seed names pictures (the home's menu, service and
 * banner pictures): plain placeholder PNGs in {@code img/} next to seed.json, served under
 * {@code /img/NAME}. seed.json writes their address as {@code {backend}/img/NAME}; answers carry
 * this server's address there, as a server hands out full URLs.
 */
final class Images {

    /** What seed.json writes for this server's address. */
    static final String SELF = "{backend}/";
    private static final String PREFIX = "img/";
    private static final String DIR = "stubs/server/com/obvodor/server/img";

    private Images() {
    }

    /** The picture the path names (empty when there is none), or null when the path is not an image's. */
    static byte[] read(String path) throws IOException {
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        String name = path.substring(PREFIX.length());
        if (!name.matches("[A-Za-z0-9_]+\\.png")) {
            return new byte[0];
        }
        InputStream in = Images.class.getResourceAsStream(PREFIX + name);
        if (in != null) {
            try (InputStream image = in) {
                return image.readAllBytes();
            }
        }
        Path file = Paths.get(System.getProperty("user.dir"), DIR, name);
        return Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
    }

    /** An answer with the seed's image addresses pointing at this server (its base URL). */
    static String withHost(String json, String url) {
        return json.replace(SELF, url);
    }
}
