/*
 * Lists nine tick kinds that tick handlers and mod tick callbacks receive.
 */
package intermediary.fml.common;

public enum TickType
{
	WORLD,
	RENDER,
	GUI,
	WORLDGUI,
	
	WORLDLOAD,
	GUILOAD,
	GAME,
	PLAYER,
	
	RESETMARKER
}
