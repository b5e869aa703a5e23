/*
 * Gives access to a scheduler, listener, input and output channels, and version.
 */
package o;

public interface TaskService
extends setFlexShrink {

	GcmNetworkManager getScheduler();

	void setListener(onRunTask onRunTask);
	
	setAlignSelf getInputChannel();
	
	setAlignSelf getOutputChannel();
	
	int getVersion();
	
}
