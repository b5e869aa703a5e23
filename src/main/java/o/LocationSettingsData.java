/*
 * Holds two lists of request messages, PresentRequest and BleRequest, alongside int and boolean
 * fields, with one shared default instance created and registered when the class loads. Both lists
 * start as the value of emptyMessageList(), and the static setters replace a list with a mutable
 * copy before their first write to it. dynamicOperation answers the base class's numbered requests
 * for the default instance, a builder, message info or a fresh instance.
 */
package o;

import java.util.List;

public final class LocationSettingsData extends BaseMessage<LocationSettingsData, LocationSettingsRequest> {
  static final LocationSettingsData INSTANCE;
  
  static {
    INSTANCE = new LocationSettingsData();
    registerDefault(LocationSettingsData.class, INSTANCE);
  }
  
  MessageList<PresentRequest> presentRequests = emptyMessageList();
  
  MessageList<BleRequest> bleRequests = emptyMessageList();
  
  private int flags;
  
  private int generation;
  
  private boolean finished;
  
  private boolean pending;
  
  private LocationSettingsData() {}
  
  static void setPresentRequest(LocationSettingsData requests, int index, PresentRequest request) {
    // Throws NullPointerException for a null request before either list is touched.
    request.getClass();
    MessageList<PresentRequest> list = requests.presentRequests;
    // a shared list is copied before it is written
    if (!list.isMutable()) {
      requests.presentRequests = BaseMessage.mutableCopyOf(list);
    }
    // List.set replaces an existing element, so index must already lie within the list.
    requests.presentRequests.set(index, request);
  }
  
  static void setBleRequest(LocationSettingsData requests, int index, BleRequest request) {
    request.getClass();
    MessageList<BleRequest> list = requests.bleRequests;
    if (!list.isMutable()) {
      requests.bleRequests = BaseMessage.mutableCopyOf(list);
    }
    requests.bleRequests.set(index, request);
  }
  
  @Override
  protected final Object dynamicOperation(int method, Object arg0, Object arg1) {
    byte b;
    Object object;
    // operation codes handed in by the base class
    switch (method - 1) {
      default:
        return null;
      case 5:
        return INSTANCE;
      case 4:
        object = new LocationSettingsRequest(null);
        return object;
      case 2:
        // The message info is built around the shared default instance, with the two element
        // classes placed among the entries.
        return buildMessageInfo(INSTANCE, "", new Object[] { "", "", "", PresentRequest.class, "", BleRequest.class, "", "" });
      case 3:
        return new LocationSettingsData();
      case 0:
        b = 1;
        return Byte.valueOf(b);
    } 
  }
  
  public final int getBleRequestCount() {
    return this.bleRequests.size();
  }
  
  public final PresentRequest getPresentRequest(int index) {
    return this.presentRequests.get(index);
  }
  
  public final BleRequest getBleRequest(int index) {
    return this.bleRequests.get(index);
  }
  
  public final int getPresentRequestCount() {
    return this.presentRequests.size();
  }
  
  public final int getGeneration() {
    return this.generation;
  }
  
  public final boolean isFlagSet() {
    // Tests only the lowest bit, so flags of 3 gives true and flags of 2 gives false.
    return ((this.flags & 0x1) != 0);
  }
  
  public final List<PresentRequest> getPresentRequests() {
    // Returns the stored list itself; a later setter call may swap in a copy, after which an
    // earlier result is no longer the field's list.
    return this.presentRequests;
  }
  
  public final List<BleRequest> getBleRequests() {
    return this.bleRequests;
  }
}
