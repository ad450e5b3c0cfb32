/*
 * Stand-in data reader shared by the stand-ins of the ERP's other modules (stubs/): a stand-in
 * method that returns a Map returns what the file <Class>.<method>.json in the stand-in data
 * folder holds (system property standin.dir, else "standin" in the working directory), read with
 * org.json into a HashMap (arrays as ArrayList, nested objects as HashMap), or null when there is
 * no such file.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.json.JSONObject;

public final class StandInData {
    private StandInData() {
    }

    public static HashMap map(Class<?> owner, String method) {
        File file = new File(System.getProperty("standin.dir", "standin"), owner.getSimpleName() + "." + method + ".json");
        if (!file.isFile()) {
            return null;
        }
        try {
            return new HashMap(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).toMap());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
