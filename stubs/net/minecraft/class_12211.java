// Stand-in for Minecraft's WeightedAttributeList.
package net.minecraft;

public class class_12211 {
}
