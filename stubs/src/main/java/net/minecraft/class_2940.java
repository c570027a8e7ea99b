// Stand-in for Minecraft's TrackedData (class_2940): a key of a DataTracker, with its id within its class.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {}
