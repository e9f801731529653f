/*
 * Adds no fields to UpdateEventStatusModification; it only reports IDeleteEventModification as its
 * native interface and its own native type name.
 */
package com.tickaroo.sync.modification;

public class DeleteEventModification extends UpdateEventStatusModification implements IDeleteEventModification
{
	
	@Override
	public Class tikNativeInterface()
	{
		return IDeleteEventModification.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::Modification::DeleteEventModification";
	}
}
