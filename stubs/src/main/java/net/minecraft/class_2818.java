// Stand-in for Minecraft's WorldChunk (class_2818): empty; the stand-in world keeps every chunk loaded.
package net.minecraft;

public class class_2818 {}
