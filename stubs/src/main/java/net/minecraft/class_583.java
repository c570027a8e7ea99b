// Stand-in for Minecraft's EntityModel (class_583): a plain model object.
package net.minecraft;

public abstract class class_583<T extends class_1297> {}
