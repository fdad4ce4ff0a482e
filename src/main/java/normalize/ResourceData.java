package normalize;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.MissingResourceException;

/** Loads binary data files (such as normalization data, name.nrm) from the class path. */
public final class ResourceData {
    private ResourceData() {
    }

    /**
     * The bytes of the named data file, looked up with loader (this class's loader when null)
     * under dir (the class path root when null). A missing file gives null, or throws
     * MissingResourceException when required is true.
     */
    public static ByteBuffer getRequiredData(ClassLoader loader, String dir, String name, boolean required) {
        ClassLoader classLoader = loader != null ? loader : ResourceData.class.getClassLoader();
        String path = dir != null ? dir + "/" + name : name;
        InputStream in = classLoader != null ? classLoader.getResourceAsStream(path) : null;
        if (in == null) {
            if (required) {
                throw new MissingResourceException("could not locate data " + path, "", name);
            }
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return ByteBuffer.wrap(bytes.toByteArray());
        } catch (IOException e) {
            throw new MissingResourceException("could not read data " + path, "", name);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
