// Stand-in for the e-sign SDK's FileUtil (the vendor SDK is not served): writes a text file,
// making its folder; a failure is only printed.
package esign.core.security.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtil {
    public static void write(String path, String content) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
