/*
 * Callbacks for panel state: sliding to either side, entering customize mode and resetting
 * position. The action click listeners call enterCustomizeMode before showing their dialog.
 */
package com.prineto.edgescreen2;

public abstract interface PanelStateListener
{
	public abstract void slideLeft();
	
	public abstract void slideRight();

	public abstract void enterCustomizeMode();

	public abstract void resetPosition();
}
