/*
 * Holds the context, start id and command for one constraints command, and builds a constraint
 * helper from the command's asBinder value with a null third argument.
 */
package o;

import android.content.Context;

final class ConstraintsCommandState {

  static {
    setImportant.INotificationSideChannel$Default("ConstraintsCmdHandler");
  }

  final int startId;
  final Context context;
  final isDataOnly command;
  final getCallingActivity constraintsHelper;

  ConstraintsCommandState(
      Context context,
      int startId,
      isDataOnly command) {
    this.context = context;
    this.startId = startId;
    this.command = command;
    this.constraintsHelper = new getCallingActivity(context,
        command.asBinder,
        null);
  }

}
