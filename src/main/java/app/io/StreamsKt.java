/*
 * Copies an input stream into an output stream through one buffer and returns the number of bytes
 * copied; copyDefaultBuffer may replace the size using the mask, then delegates to copy.
 */
package app.io;

import app.util.collections.ArgChecks;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamsKt {
   // bit 2 of the mask selects the default 8 KiB buffer
   public static long copyDefaultBuffer(InputStream input, OutputStream out, int bufferSize, int mask, Object marker) throws IOException {
      if ((mask & 2) != 0) {
         bufferSize = 8192;
      }

      return copy(input, out, bufferSize);
   }

   public static final long copy(InputStream input, OutputStream out, int bufferSize) throws IOException {
      ArgChecks.requireParam(input, "<this>");
      ArgChecks.requireParam(out, "out");
      byte[] buffer = new byte[bufferSize];
      int read = input.read(buffer);

      long next;
      long total;
      // The loop stops at the first negative read; for example, reads of 8192, then 100, then -1
      // write both chunks and return 8292.
      for(total = 0L; read >= 0; total = next) {
         out.write(buffer, 0, read);
         next = total + (long)read;
         read = input.read(buffer);
      }

      return total;
   }
}
