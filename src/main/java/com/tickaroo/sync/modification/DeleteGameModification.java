/*
 * Adds no fields to UpdateGameStatusModification; it only reports IDeleteGameModification as its
 * native interface and its own native type name.
 */
package com.tickaroo.sync.modification;

public class DeleteGameModification extends UpdateGameStatusModification implements IDeleteGameModification
{
	
	@Override
	public Class tikNativeInterface()
	{
		return IDeleteGameModification.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::Modification::DeleteGameModification";
	}
}
