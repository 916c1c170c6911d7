// Stand-in for Fabric Loader's EnvType; the real Fabric Loader is not served here.
package net.fabricmc.api;

/**
 * Only CLIENT here; Fabric Loader also has SERVER.
 */
public enum EnvType { CLIENT }
