/*
 * Inserts one family member record through the repository's database inside a transaction and
 * returns the new row id as a Long, run as a Callable. call delegates to persistToDatabase, which
 * prepares and begins the transaction, inserts, marks it successful and ends it; if the insert or
 * the marking throws, it ends the transaction and rethrows. The two static counters are shared by
 * every instance; most steps add a fixed amount to one counter, store the result modulo 128 in the
 * other and test its parity.
 */
package o;

import java.util.concurrent.Callable;

import sg.zentanix.model.SafeEntryFamilyMember;

final class MemberPersistTask implements Callable {
  // Counters that drive the parity checks guarding the branches below.
  private static int primaryCounter = 1;
  private static int secondaryCounter;
  
  /**
   * Supplies, through its accessors, both the transaction database and the object whose insert
   * stores the member.
   */
  private FamilyMemberRepository location;
  
  private SafeEntryFamilyMember member;
  
  MemberPersistTask(FamilyMemberRepository paramFamilyMemberRepository, SafeEntryFamilyMember paramSafeEntryFamilyMember) {
    this.location = paramFamilyMemberRepository;
    this.member = paramSafeEntryFamilyMember;
  }
  
  @Override
  public final Object call() {
    int primary = primaryCounter;
    int i = primary & 0x4F;
    // (primary ^ 0x4F) plus twice (primary & 0x4F) equals primary + 79, so the starting value 1
    // gives 80 and secondaryCounter becomes 80.
    int j = ((primary | 0x4F) & ~i) + (i << 1);
    secondaryCounter = j % 128;
    int k = j % 2;
    Long result = persistToDatabase();
    int secondary = secondaryCounter;
    // AND plus OR minus one is secondary + 117; the parity of m picks which return runs.
    int m = (secondary & 0x76) + (secondary | 0x76) - 1;
    primaryCounter = m % 128;
    if (m % 2 != 0)
      return result;
    // Dereferences null on purpose on this branch.
    int length = ((Object[]) null).length;
    return result;
  }
  
  // Inserts the member inside a database transaction and returns the new row id.
  private Long persistToDatabase() {
    try {
      // With secondaryCounter at 80 from call, i is 113, which is odd, so the first branch runs;
      // both branches fetch the database and its auto-closer the same way.
      int i = secondaryCounter + 33;
      primaryCounter = i % 128;
      TransactionDatabase database;
      NotificationCompat$MessagingStyle$Message autoCloser;
      if (i % 2 != 0) {
          database = FamilyMemberRepository.access$1800(this.location);
          database.prepareTransaction();
          autoCloser = database.mAutoCloser;
      } else {
          database = FamilyMemberRepository.access$1800(this.location);
          database.prepareTransaction();
          autoCloser = database.mAutoCloser;
          ((MemberPersistTask) null).superHashCode();
      }
      int primary = primaryCounter;
      // This equals primary + 31; continuing the trace, 113 gives 144 and secondaryCounter becomes
      // 16.
      int j = ((primary | 0x1F) << 1) - (primary ^ 0x1F);
      secondaryCounter = j % 128;
      if (j % 2 != 0) {
        int length = ((Object[]) null).length;
      }
      // Begin the transaction, directly or through the auto-closer.
      if (autoCloser == null) {
        primary = primaryCounter;
        // Adds 87 (0x58 minus one); the update after the begin adds 61.
        int k = (primary & 0x58) + (primary | 0x58) - 0 - 1;
        secondaryCounter = k % 128;
        int m = k % 2;
        database.beginTransactionInternal();
        int secondary = secondaryCounter;
        int n = (secondary ^ 0x3D) + ((secondary & 0x3D) << 1);
        primaryCounter = n % 128;
        int i1 = n % 2;
      } else {
        autoCloser.notify(new TransactionActions.Begin(database));
        int secondary = secondaryCounter;
        int k = secondary + 117;
        primaryCounter = k % 128;
        int m = k % 2;
      }
      long id;
      try {
        // insert yields the new row id; if it throws, setTransactionSuccessful is never reached,
        // so the catch below ends a transaction that was not marked successful.
        id = FamilyMemberRepository.access$1700(this.location).insert(this.member);
        primary = primaryCounter;
        int k = primary ^ 0x6B;
        int m = (primary & 0x6B) << 1;
        // XOR plus shifted AND makes this primary + 107.
        int n = (k ^ m) + ((m & k) << 1);
        secondaryCounter = n % 128;
        if (n % 2 == 0) {
          // Marking the writable database's transaction successful is what lets it commit when it
          // is ended below.
          FamilyMemberRepository.access$1800(this.location).mOpenHelper.getWritableDatabase().setTransactionSuccessful();
        } else {
          FamilyMemberRepository.access$1800(this.location).mOpenHelper.getWritableDatabase().setTransactionSuccessful();
          int i1 = 44 / 0;
        }
      } catch (Throwable failure) {
        // End the transaction before passing the failure on.
        TransactionDatabase endDatabase = FamilyMemberRepository.access$1800(this.location);
        NotificationCompat$MessagingStyle$Message endAutoCloser = endDatabase.mAutoCloser;
        if (endAutoCloser == null) {
          endDatabase.endTransactionInternal();
          primary = primaryCounter;
          int k = primary & ~0x29 | ~primary & 0x29;
          int m = -(-((primary & 0x29) << 1));
          int n = ((k | m) << 1) - (m ^ k);
          secondaryCounter = n % 128;
          int i1 = n % 2;
        } else {
          endAutoCloser.notify(new EndTransactionAction(endDatabase));
          int secondary = secondaryCounter;
          int k = (secondary & 0x18) + (secondary | 0x18) - 1;
          primaryCounter = k % 128;
          int m = k % 2;
        }
        // The original throwable leaves unchanged and reaches the outer catch, which passes it on
        // as is.
        throw failure;
      }
      int secondary = secondaryCounter;
      int k = secondary & 0x5B;
      // (secondary & 0x5B) + (secondary | 0x5B) is secondary + 91.
      int m = k + (secondary ^ 0x5B | k);
      primaryCounter = m % 128;
      TransactionDatabase endDatabase = FamilyMemberRepository.access$1800(this.location);
      NotificationCompat$MessagingStyle$Message endAutoCloser = endDatabase.mAutoCloser;
      if (m % 2 == 0)
        ((MemberPersistTask) null).superHashCode();
      // End the transaction, directly or through the auto-closer.
      if (endAutoCloser != null) {
        endAutoCloser.notify(new EndTransactionAction(endDatabase));
        primary = primaryCounter;
        int n = (primary ^ 0x38) + ((primary & 0x38) << 1);
        // (n | 0xFFFFFFFF) is -1, so this is -2 - ~n, which is n - 1, giving primary + 55 overall.
        int i1 = ((n | 0xFFFFFFFF) << 1) - ~n;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
      } else {
        secondary = secondaryCounter;
        int n = secondary & 0x1D;
        int i1 = -(-(secondary | 0x1D));
        // n + i1 is the AND plus the OR, which equals secondary + 29.
        int i2 = (n & i1) + (i1 | n);
        primaryCounter = i2 % 128;
        endDatabase.endTransactionInternal();
        if (i2 % 2 == 0) {
          int i3 = 77 / 0;
        }
      }
      // The long id is boxed to Long as the Callable's result.
      Long result = id;
      primary = primaryCounter;
      int n = primary & 0x49;
      // This equals primary + 73.
      int i1 = n - ~(primary ^ 0x49 | n) - 1;
      secondaryCounter = i1 % 128;
      int i2 = i1 % 2;
      return result;
    } catch (Throwable throwable) {
      // The RuntimeException return type lets this be written as a throw, though rethrow itself
      // always throws.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
    // throwable escape without being wrapped.
    throw (T) thrown;
  }
  
  private int superHashCode() {
    return super.hashCode();
  }
}
