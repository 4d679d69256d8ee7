package com.top_logic.basic.col;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's map builder.
 */
public class MapBuilder<K, V> {

	private final Map<K, V> _map = new HashMap<>();

	/** Adds an entry. */
	public MapBuilder<K, V> put(K aKey, V aValue) {
		_map.put(aKey, aValue);
		return this;
	}

	/** The map built. */
	public Map<K, V> toMap() {
		return _map;
	}
}
