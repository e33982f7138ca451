/*
 * Empty marker interface; registerCustomBucketHandler accepts instances and keeps nothing.
 */
package forge;

public interface IBucketHandler {
}
