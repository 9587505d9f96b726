/*
 * Wraps one object as a key. Equality, hash code and digest contribution all come from that
 * object.
 */
package signature;

import f6.j_2;

import h5.f_2;

import java.security.MessageDigest;

public final class ObjectKey implements f_2 {
  public final Object b;

  public ObjectKey(Object object) {
    this.b = j_2.d(object);
  }

  @Override
  public void b(MessageDigest messageDigest) {
    // Feeds the bytes of the object's toString, encoded with f_2.a, into the digest, so two
    // objects with equal strings digest identically.
    messageDigest.update(b.toString().getBytes(f_2.a));
  }

  @Override
  public boolean equals(Object o) {
    // The class is final, so only another ObjectKey can be equal. Equality then defers to the
    // wrapped objects' own equals.
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return b.equals(other.b);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return b.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + b + '}';
  }
}
