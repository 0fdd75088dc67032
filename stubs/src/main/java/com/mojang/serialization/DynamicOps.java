// Stand-in for DFU's DynamicOps (not the real one): a marker; codecs here decode JSON only.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
