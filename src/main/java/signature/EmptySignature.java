/*
 * A singleton whose digest method adds no bytes, so a MessageDigest is left unchanged by it. c
 * returns the shared instance b.
 */
package signature;

import h5.f_2;

import java.security.MessageDigest;

public final class EmptySignature implements f_2 {
  public static final EmptySignature b = new EmptySignature();

  public static EmptySignature c() {
    return b;
  }

  @Override
  public void b(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
