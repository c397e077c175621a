package com.tencent.tinker.loader.app;

/**
 * Stand-in for Tinker's ApplicationLike (Tinker is not served here): the patch loader that would
 * create one is not rebuilt, so this only carries the type.
 */
public class ApplicationLike {
}
