/*
 * Runs a command through an sh child process and returns its standard output as text, and reads
 * Android system properties by reflection. One shared instance is reached through the nested
 * holder, whose static field is created when that holder class is first initialised. Failures are
 * swallowed: runShell and getSystemProperty return null instead of throwing.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ShellUtils {

    public static class ShellUtilsHolder {
        public static final ShellUtils INSTANCE = new ShellUtils();

        public static ShellUtils getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Both getInstance methods return the same holder instance.
     */
    public static final ShellUtils getInstance() {
        return ShellUtilsHolder.getInstance();
    }


    public String runShell(String cmd) {
        BufferedInputStream br = null;
        BufferedOutputStream dos = null;
        Process p = null;
        try {
            // The command is not passed to exec. It is written to sh's stdin with a trailing
            // newline, and closing stdin ends sh's input so it exits after the command. Standard
            // error is not read.
            p = Runtime.getRuntime().exec("sh");
            dos = new BufferedOutputStream(p.getOutputStream());
            br = new BufferedInputStream(p.getInputStream());
            dos.write(cmd.getBytes());
            dos.write('\n');
            dos.flush();
            dos.close();
            // Output is read before waiting for the process to exit. Any exception makes the method
            // return null.
            String out = readStream(br);
            p.waitFor();
            return out;
        } catch (Exception e) {
            // 执行失败时返回 null
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return null;
    }

    /**
     * Reads 512-byte chunks and stops after the first read that does not fill the buffer, so 700
     * bytes arriving as 512 then 188 end after two reads. Bytes are decoded with the platform
     * default charset, and null input gives an empty string.
     */
    public static String readStream(BufferedInputStream is) {
        if (is == null) {
            return "";
        }
        byte[] bs = new byte[512];
        StringBuilder builder = new StringBuilder();
        int size;
        try {
            do {
                size = is.read(bs);
                if (size > 0) {
                    builder.append(new String(bs, 0, size));
                }
            } while (size >= 512);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public String getSystemProperty(String propName) {
        String val = null;
        try {
            // android.os.SystemProperties is reached by reflection; its get(String) is static,
            // hence invoke with a null receiver. Any Throwable leaves the result null.
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            // Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {String.class};
            Method get = SystemProperties.getMethod("get", paramTypes);
            // Parameters
            Object[] params = {propName};
            Object obj = get.invoke(null, params);
            if (obj != null) return (String) obj;
        } catch (Throwable e) {
        }
        return val;
    }
}
