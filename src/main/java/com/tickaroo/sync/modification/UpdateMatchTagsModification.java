/*
 * Holds a match local id and an array of tags. The array is converted element-wise by the
 * inherited array helpers, and the array class passed to them matches the cast applied to their
 * result.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.ITag;
import com.tickaroo.sync.Tag;

public class UpdateMatchTagsModification extends UserModification implements IUpdateMatchTagsModification {

	private String match_local_id;
	/**
	 * Stored as the concrete Tag array, while callers see ITag.
	 */
	private Tag[] tags;
	
	
	@Override
	public ITag[] getTags() {
		// The cast requires the helper to return an array whose runtime type is ITag[] or a
		// subtype of it.
		return (ITag[]) convertTypeToInterfaceArray(tags, ITag[].class);
	}

	@Override
	public void setTags(ITag[] tags) {
		// Passing Tag[].class ties the helper's result to the array type this cast expects.
		this.tags = (Tag[]) convertInterfaceToTypeArray(tags, Tag[].class);
	}

	@Override
	public String getMatchLocalId() {
		return convertTypeToInterface(match_local_id);
	}

	@Override
	public void setMatchLocalId(String matchId) {
		this.match_local_id = convertInterfaceToType(matchId);
	}

	@Override
	public Class tikNativeInterface() {
		return IUpdateMatchTagsModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateMatchTagsModification";
	}

}
