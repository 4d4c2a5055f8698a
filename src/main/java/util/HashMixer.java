package util;

abstract class HashMixer {
  /*
   * This function ensures that commonly occurring hash codes within a hash bucket are spread out
   * over different buckets.
   */
  static int mixHash(int hash) {
    hash *= 0xcc9e2d51;
    hash = Integer.rotateLeft(hash, 15);
    hash *= 0x1b873593;
    return hash;
  }
}
