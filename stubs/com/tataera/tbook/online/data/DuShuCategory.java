package com.tataera.tbook.online.data;

/** Stand-in for the maker's book category: parentId is null or negative on a top-level one. */
public class DuShuCategory {
	private final Long id;
	private final Long parentId;
	private final String name;

	public DuShuCategory(Long id, Long parentId, String name) {
		this.id = id;
		this.parentId = parentId;
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public Long getParentId() {
		return parentId;
	}

	public String getName() {
		return name;
	}

	/** What a list or grid cell shows. */
	@Override
	public String toString() {
		return name;
	}
}
