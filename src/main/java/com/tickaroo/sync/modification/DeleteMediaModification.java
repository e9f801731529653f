/*
 * Adds no fields to UpdateMediaStatusModification; it only reports IDeleteMediaModification as its
 * native interface and its own native type name.
 */
package com.tickaroo.sync.modification;

public class DeleteMediaModification extends UpdateMediaStatusModification implements IDeleteMediaModification
{
	
	@Override
	public Class tikNativeInterface()
	{
		return IDeleteMediaModification.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::Modification::DeleteMediaModification";
	}
}
