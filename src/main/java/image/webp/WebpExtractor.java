/*
 * Recognises a WebP file from its RIFF header in sniff and hands init, seek and read to a single
 * WebpReader built with -1, -1 and the image/webp MIME type. Apart from a small scratch buffer
 * used only by sniff, the class keeps no parsing state of its own.
 */
package image.webp;

import util.ParsableByteArray;

import java.io.IOException;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.ExtractorUtil;
import extractor.PositionHolder;
import extractor.WebpReader;

public final class WebpExtractor implements Extractor {

  /**
   * Reused for both 4-byte reads in sniff; reset(4) before each read moves the read position back
   * to 0.
   */
  public final ParsableByteArray scratch = new ParsableByteArray(4);
  public final WebpReader webpReader;

  public WebpExtractor() {
    webpReader = new WebpReader(-1, -1, "image/webp");
  }

  @Override
  public void init(ExtractorOutput output) {
    webpReader.init(output);
  }

  @Override
  public void seek(long position, long timeUs) {
    webpReader.seek(position, timeUs);
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Check for RIFF chunk (read big-endian to get "RIFF")
    scratch.reset(4);
    input.readFully(scratch.getData(), 0, 4);
    if (scratch.readUnsignedInt() != 0x52494646) {
      return false;
    }
    // Check for WEBP fourcc (read big-endian to get "WEBP")
    input.skipFully(4); // File size.

    scratch.reset(4);
    input.readFully(scratch.getData(), 0, 4);
    return scratch.readUnsignedInt() == 0x57454250;
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    return webpReader.read(input, seekPosition);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public Extractor getUnwrappedExtractor() {
    return ExtractorUtil.unwrap(this);
  }
}
