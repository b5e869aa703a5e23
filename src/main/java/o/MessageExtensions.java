/*
 * Defines twelve extension descriptors and a method that puts each one into a registry through its
 * cancelAll field. Every descriptor is built from a first-argument default instance, a default
 * value, a message default, a settings object carrying a number, a field type and two booleans,
 * and an element class. Ten describe lists of AtomicDouble.cancelAll messages starting from
 * Collections.emptyList(), one describes a single message, and one holds an INT32 value defaulting
 * to 0.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class MessageExtensions {
  /**
   * Unlike the message descriptors, this passes null for the message default and Integer as the
   * element class; both booleans are false and its number is 151.
   */
  public static final ExecutionSequencer.cancelAll<AtomicDouble.getInterfaceDescriptor, Integer> intDescriptor = new ExecutionSequencer.cancelAll<>(AtomicDouble.getInterfaceDescriptor.getDefaultImpl(), Integer.valueOf(0), null, new ExecutionSequencer.INotificationSideChannel(null, 151, ForwardingFuture.notify.INT32, false, false), Integer.class);
  
  /**
   * Each list descriptor pairs a Collections.emptyList() default with the default instance and
   * class of AtomicDouble.cancelAll.
   */
  public static final ExecutionSequencer.cancelAll<AtomicDouble.Default, List<AtomicDouble.cancelAll>> listDescriptorA;
  
  public static final ExecutionSequencer.cancelAll<AtomicDouble.cancel, List<AtomicDouble.cancelAll>> listDescriptorB;
  
  public static final ExecutionSequencer.cancelAll<AtomicDouble.Stub, List<AtomicDouble.cancelAll>> listDescriptorC;
  
  public static final ExecutionSequencer.cancelAll<AtomicDouble.RemoteActionCompatParcelizer, List<AtomicDouble.cancelAll>> listDescriptorD;
  
  public static final ExecutionSequencer.cancelAll<AtomicDouble.RemoteActionCompatParcelizer, List<AtomicDouble.cancelAll>> listDescriptorE;
  
  public static final ExecutionSequencer.cancelAll<AtomicDouble.RemoteActionCompatParcelizer, List<AtomicDouble.cancelAll>> listDescriptorF;
  
  /**
   * Holds one message rather than a list, so its default value is that message type's default
   * instance.
   */
  public static final ExecutionSequencer.cancelAll<AtomicDouble.RemoteActionCompatParcelizer, AtomicDouble.cancelAll.cancelAll_2.INotificationSideChannel> nestedDescriptor;
  
  public static final ExecutionSequencer.cancelAll<AtomicDouble.getDefaultImpl, List<AtomicDouble.cancelAll>> listDescriptorG;
  
  public static final ExecutionSequencer.cancelAll<AtomicDouble.IconCompatParcelizer, List<AtomicDouble.cancelAll>> listDescriptorH;
  
  public static final ExecutionSequencer.cancelAll<AtomicDouble.MediaItem, List<AtomicDouble.cancelAll>> listDescriptorI;
  
  public static final ExecutionSequencer.cancelAll<AtomicDouble.write, List<AtomicDouble.cancelAll>> listDescriptorJ;
  
  static {
    listDescriptorA = new ExecutionSequencer.cancelAll<>(AtomicDouble.Default.getDefaultImpl(), Collections.emptyList(), AtomicDouble.cancelAll.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 150, ForwardingFuture.notify.MESSAGE, true, false), AtomicDouble.cancelAll.class);
    listDescriptorB = new ExecutionSequencer.cancelAll<>(AtomicDouble.cancel.getDefaultImpl(), Collections.emptyList(), AtomicDouble.cancelAll.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 150, ForwardingFuture.notify.MESSAGE, true, false), AtomicDouble.cancelAll.class);
    listDescriptorC = new ExecutionSequencer.cancelAll<>(AtomicDouble.Stub.getDefaultImpl(), Collections.emptyList(), AtomicDouble.cancelAll.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 150, ForwardingFuture.notify.MESSAGE, true, false), AtomicDouble.cancelAll.class);
    listDescriptorD = new ExecutionSequencer.cancelAll<>(AtomicDouble.RemoteActionCompatParcelizer.getDefaultImpl(), Collections.emptyList(), AtomicDouble.cancelAll.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 150, ForwardingFuture.notify.MESSAGE, true, false), AtomicDouble.cancelAll.class);
    // listDescriptorE and F repeat listDescriptorD's arguments exactly except for the numbers 152
    // and 153.
    listDescriptorE = new ExecutionSequencer.cancelAll<>(AtomicDouble.RemoteActionCompatParcelizer.getDefaultImpl(), Collections.emptyList(), AtomicDouble.cancelAll.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 152, ForwardingFuture.notify.MESSAGE, true, false), AtomicDouble.cancelAll.class);
    listDescriptorF = new ExecutionSequencer.cancelAll<>(AtomicDouble.RemoteActionCompatParcelizer.getDefaultImpl(), Collections.emptyList(), AtomicDouble.cancelAll.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 153, ForwardingFuture.notify.MESSAGE, true, false), AtomicDouble.cancelAll.class);
    // Number 151 is also used by intDescriptor, but with a different first-argument type; among
    // the four descriptors on RemoteActionCompatParcelizer, 150 to 153 each appear once. The first
    // boolean is false here, as in intDescriptor, while every list passes true.
    nestedDescriptor = new ExecutionSequencer.cancelAll<>(AtomicDouble.RemoteActionCompatParcelizer.getDefaultImpl(), AtomicDouble.cancelAll.cancelAll_2.INotificationSideChannel.getDefaultImpl(), AtomicDouble.cancelAll.cancelAll_2.INotificationSideChannel.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 151, ForwardingFuture.notify.MESSAGE, false, false), AtomicDouble.cancelAll.cancelAll_2.INotificationSideChannel.class);
    listDescriptorG = new ExecutionSequencer.cancelAll<>(AtomicDouble.getDefaultImpl.getDefaultImpl(), Collections.emptyList(), AtomicDouble.cancelAll.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 150, ForwardingFuture.notify.MESSAGE, true, false), AtomicDouble.cancelAll.class);
    listDescriptorH = new ExecutionSequencer.cancelAll<>(AtomicDouble.IconCompatParcelizer.getDefaultImpl(), Collections.emptyList(), AtomicDouble.cancelAll.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 150, ForwardingFuture.notify.MESSAGE, true, false), AtomicDouble.cancelAll.class);
    listDescriptorI = new ExecutionSequencer.cancelAll<>(AtomicDouble.MediaItem.getDefaultImpl(), Collections.emptyList(), AtomicDouble.cancelAll.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 150, ForwardingFuture.notify.MESSAGE, true, false), AtomicDouble.cancelAll.class);
    listDescriptorJ = new ExecutionSequencer.cancelAll<>(AtomicDouble.write.getDefaultImpl(), Collections.emptyList(), AtomicDouble.cancelAll.getDefaultImpl(), new ExecutionSequencer.INotificationSideChannel(null, 150, ForwardingFuture.notify.MESSAGE, true, false), AtomicDouble.cancelAll.class);
  }
  
  // Adds every extension above to the registry.
  public static void registerDescriptors(CycleDetectingLockFactory$WithExplicitOrdering registry) {
    // Each key pairs the descriptor's INotificationSideChannel_3 field with its cancelAll member's
    // cancel field, and the twelve fields are each put once, in declaration order. Calling this
    // from another class first runs static initialization, which assigns all twelve fields.
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(intDescriptor.INotificationSideChannel_3, intDescriptor.cancelAll.cancel), intDescriptor);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(listDescriptorA.INotificationSideChannel_3, listDescriptorA.cancelAll.cancel), listDescriptorA);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(listDescriptorB.INotificationSideChannel_3, listDescriptorB.cancelAll.cancel), listDescriptorB);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(listDescriptorC.INotificationSideChannel_3, listDescriptorC.cancelAll.cancel), listDescriptorC);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(listDescriptorD.INotificationSideChannel_3, listDescriptorD.cancelAll.cancel), listDescriptorD);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(listDescriptorE.INotificationSideChannel_3, listDescriptorE.cancelAll.cancel), listDescriptorE);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(listDescriptorF.INotificationSideChannel_3, listDescriptorF.cancelAll.cancel), listDescriptorF);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(nestedDescriptor.INotificationSideChannel_3, nestedDescriptor.cancelAll.cancel), nestedDescriptor);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(listDescriptorG.INotificationSideChannel_3, listDescriptorG.cancelAll.cancel), listDescriptorG);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(listDescriptorH.INotificationSideChannel_3, listDescriptorH.cancelAll.cancel), listDescriptorH);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(listDescriptorI.INotificationSideChannel_3, listDescriptorI.cancelAll.cancel), listDescriptorI);
    registry.cancelAll.put(new CycleDetectingLockFactory$WithExplicitOrdering.cancel(listDescriptorJ.INotificationSideChannel_3, listDescriptorJ.cancelAll.cancel), listDescriptorJ);
  }
}
