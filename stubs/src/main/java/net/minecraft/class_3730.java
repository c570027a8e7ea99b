// Stand-in for Minecraft's SpawnReason (class_3730); COMMAND is the host's /summon.
package net.minecraft;

public enum class_3730 { field_16459, field_16472, field_16462, COMMAND }
