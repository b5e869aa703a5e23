/*
 * Handles a bottom-navigation item selection for the main screen and either refuses it, redirects
 * it through a gated tab check, or swaps the visible navigation host fragment. The companion's
 * static handler receives the screen instance and reads its fragment manager through read(), the
 * bottom navigation through bindingHolder, and the view model through viewModelHolder. Per-tab
 * state in navController is shared between calls: slot 1 records whether the tab whose tag matches
 * the myinfo navigation text has passed its gate. The handler returns true only after the target
 * fragment has been shown and its controller handed to the bottom navigation's selected
 * controller.
 */
package o

import sg.zentanix.sp.R
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.MenuItem
import android.view.ViewConfiguration
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.UpdateMaintenanceObject
import sg.zentanix.viewModel.DashBoardActivityViewModel

/**
 * Implements NavigationHost.Listener, while the selection logic lives in the companion and reaches
 * the instance's fields through its parameter.
 */
class MainNavigation : BaseNavigation(), NavigationHost.Listener {

    internal var pending: Boolean = false

    /**
     * Tab state slots, read through tabStates and written through setTabState. Slot 1 holds -1 for
     * unset, 1 when the gated tab has been let through, and 2 after a maintenance refresh was
     * started for it.
     */
    @AbstractGraph
    lateinit var navController: TabController

    /**
     * Its INotificationSideChannel() result exposes bottomNavigation, from which the handler reads
     * fragmentTags, selectedTag, firstFragmentTag and selectedNavController at every stage.
     */
    @JvmField
    val bindingHolder: edgeOrder<MainNavigationBinding>

    /**
     * Supplies the view model whose storage, maintenanceUpdate value and refreshMaintenanceStatus
     * drive the gate on the myinfo tab.
     */
    private val viewModelHolder: edgeOrder<DashBoardActivityViewModel>

    private val actionLiveData: MediaDescriptionCompat<Intent>

    companion object {
        // Rolling counters updated at every step; several branches throw depending on their parity.
        private var stateA: Int = 0
        private var stateB: Int = 0

        @JvmStatic
        fun onNavigationItemSelected(field: MainNavigation, item: MenuItem): Boolean {
            var onFirstFragment = false
            var step = stateB + 71
            stateA = step % 128
            // If either of the two manager flags read below is true, the selection is refused
            // before any tab state or fragment is touched.
            val fragmentManager = field.read()
            var stateSaved = fragmentManager.MediaMetadataCompat
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (!stateSaved) {
                step = stateB + 107
                stateA = step % 128
                stateSaved = fragmentManager.MediaDescriptionCompat
            }
            if (stateSaved) {
                return false
            }
            step = stateA + 45
            stateB = step % 128
            // Any item other than menu_beneficiaries resets one tab state slot to -1 before the
            // lookup continues.
            if (item.itemId != R.id.menu_beneficiaries) {
                step = stateB + 109
                stateA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                val tabs = field.navController
                step = stateB + 77
                stateA = step % 128
                if (step % 2 == 0) {
                    tabs.setTabState(1, -1)
                } else {
                    tabs.setTabState(0, -1)
                }
                step = stateA + 59
                stateB = step % 128
            }
            // The tag is null when the item has no registered entry. A null tag makes isMyInfoTab
            // false, and later comparisons treat two null tags as equal.
            val tag = field.bindingHolder.INotificationSideChannel().bottomNavigation.fragmentTags.get(item.itemId)
            val isMyInfoTab: Boolean
            if (tag == null) {
                step = stateA + 5
                stateB = step % 128
                isMyInfoTab = false
            } else {
                // Compared against literal text, so the gate applies only when fragmentTags stores
                // exactly this string for the item.
                isMyInfoTab = tag == "R.navigation.myinfo_navigation"
                step = stateA + 81
                stateB = step % 128
            }
            if (isMyInfoTab) {
                step = stateB + 111
                stateA = step % 128
                val tabs = field.navController
                // A missing slot 1 is treated as -1. Only the value 1 skips the gate and falls
                // through to the normal tab switch.
                val stored = tabs.tabStates[1] as Int?
                val myInfoState: Int
                if (stored == null) {
                    step = stateB + 125
                    stateA = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    myInfoState = -1
                } else {
                    myInfoState = stored
                    step = stateA + 15
                    stateB = step % 128
                }
                // With slot 1 not yet 1, the handler never switches tabs directly: it either
                // starts a maintenance refresh or marks the slot and selects menu_beneficiaries,
                // returning false in both cases.
                if (myInfoState != 1) {
                    step = stateB + 65
                    stateA = step % 128
                    val storage = field.viewModelHolder.INotificationSideChannel().storageHolder.INotificationSideChannel()
                    // The preferences are fetched through a reflective lookup of the storage class.
                    val preferences: SharedPreferences
                    try {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        preferences = (ClassResolver.resolve(
                            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 86,
                            TextUtils.getTrimmedLength("") + 21
                        ) as Class<*>).getMethod("cancel").invoke(storage) as SharedPreferences
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the invoked method, so the underlying
                        // cause is rethrown when one exists.
                        throw e.cause ?: e
                    }
                    step = stateA + 121
                    stateB = step % 128
                    val checkKillSwitch = if (step % 2 == 0) {
                        !(preferences.getBoolean("myinfo", true) and false)
                    } else {
                        preferences.getBoolean("myinfo", false)
                    }
                    if (checkKillSwitch) {
                        val subject: MaintenanceAppUpdateSubject? =
                            field.viewModelHolder.INotificationSideChannel().maintenanceUpdate.value
                        val maintenance: UpdateMaintenanceObject?
                        if (subject == null) {
                            step = stateB + 107
                            stateA = step % 128
                            if (step % 2 != 0) {
                                throw NullPointerException()
                            }
                            maintenance = null
                        } else {
                            maintenance = subject.updateMaintenanceObject
                        }
                        // Stays false when the maintenance subject, its maintenance object or the
                        // killSwitchMyInfo flag is missing, so absent data counts as the switch
                        // being off.
                        var killSwitchOn = false
                        if (maintenance != null) {
                            val killSwitch = maintenance.killSwitchMyInfo
                            if (killSwitch != null) {
                                step = stateB + 55
                                stateA = step % 128
                                killSwitchOn = killSwitch
                                if (step % 2 != 0) {
                                    throw ArithmeticException("/ by zero")
                                }
                            }
                        }
                        // Example: the preference check passes and killSwitchMyInfo is null, so
                        // killSwitchOn stays false. A refresh is launched, slot 1 becomes 2, tab 1
                        // is refreshed and false is returned. If the flag is true, this block is
                        // skipped and the redirect below runs instead.
                        if (!killSwitchOn) {
                            step = stateA + 85
                            stateB = step % 128
                            val model = field.viewModelHolder.INotificationSideChannel()
                            if (step % 2 == 0) {
                                throw NullPointerException()
                            }
                            val scope: CoroutineScope = `MediaSessionCompat$QueueItem`.notify(model)
                            step = stateA + 89
                            stateB = step % 128
                            // launch does not wait for the refresh, so the tab state below is
                            // written before the maintenance status is updated.
                            scope.launch { model.refreshMaintenanceStatus() }
                            val currentTabs = field.navController
                            step = stateA + 63
                            stateB = step % 128
                            if (step % 2 == 0) {
                                throw NullPointerException()
                            }
                            currentTabs.setTabState(1, 2)
                            field.refreshTab(1)
                            return false
                        }
                    }
                    val currentTabs = field.navController
                    step = stateA + 7
                    stateB = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    step = stateA + 3
                    stateB = step % 128
                    step = stateB + 55
                    stateA = step % 128
                    // Storing 1 lets the next selection of this tab pass the state check at the
                    // top of the gate.
                    currentTabs.setTabState(1, 1)
                    field.bindingHolder.INotificationSideChannel().bottomNavigation.setSelectedItemId(R.id.menu_beneficiaries)
                    step = stateA + 25
                    stateB = step % 128
                    return false
                }
            }
            val bottomNavigation = field.bindingHolder.INotificationSideChannel().bottomNavigation
            step = stateA + 77
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // A target tag equal to the current selection ends the handler with false. A null
            // selected tag with a non-null target counts as not selected.
            val selectedTag = bottomNavigation.selectedTag
            val alreadySelected: Boolean
            if (selectedTag != null) {
                alreadySelected = selectedTag == tag
            } else if (tag != null) {
                alreadySelected = false
            } else {
                step = stateB + 87
                stateA = step % 128
                alreadySelected = step % 2 == 0
            }
            if (!alreadySelected) {
                step = stateB + 11
                stateA = step % 128
                val logArgs: Array<Any?>
                val tagIndex: Int
                if (step % 2 != 0) {
                    logArgs = arrayOfNulls(4)
                    logArgs[1] = "FRAGMENT TAG = "
                    tagIndex = 0
                } else {
                    logArgs = arrayOfNulls(2)
                    logArgs[0] = "FRAGMENT TAG = "
                    tagIndex = 1
                }
                step = stateB + 15
                stateA = step % 128
                logArgs[tagIndex] = tag
                val popManager = field.read()
                val binding = field.bindingHolder.INotificationSideChannel()
                step = stateB + 119
                stateA = step % 128
                val firstTag = binding.bottomNavigation.firstFragmentTag
                // The pop request built from the first fragment's tag is executed before the
                // target fragment is looked up, so the pop happens first.
                val popState = popManager.setDefaultImpl(firstTag, -1, 1)
                step = stateA + 25
                stateB = step % 128
                popManager.notify(popState, false)
                val fragment = field.read().findFragmentByTag(tag)
                step = stateB + 37
                stateA = step % 128
                // Precondition: every registered tag must name an existing NavHostFragment; a
                // missing fragment or a different type makes this cast throw.
                val navHostFragment = fragment as NavHostFragment
                step = stateA + 83
                stateB = step % 128
                val firstFragmentTag = field.bindingHolder.INotificationSideChannel().bottomNavigation.firstFragmentTag
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                val isFirstFragment: Boolean
                // Both tags null counts as the first fragment. When the target is the first
                // fragment, no transaction runs, and only the selection and controller below are
                // updated.
                if (firstFragmentTag == null) {
                    step = stateB + 85
                    stateA = step % 128
                    if (tag != null) {
                        isFirstFragment = false
                    } else {
                        step = stateA + 3
                        stateB = step % 128
                        step = stateA + 51
                        stateB = step % 128
                        isFirstFragment = true
                    }
                } else {
                    isFirstFragment = firstFragmentTag == tag
                    step = stateB + 39
                    stateA = step % 128
                }
                if (!isFirstFragment) {
                    // Four fixed values are set on the new transaction before any operation is
                    // queued on it.
                    val transaction: canBypassDnd = getIntent(field.read())
                    transaction.asInterface = 2130772004
                    transaction.`INotificationSideChannel$Stub$Proxy` = 2130772005
                    transaction.RemoteActionCompatParcelizer = 2130772006
                    transaction.getInterfaceDescriptor = 2130772007
                    step = stateB + 93
                    stateA = step % 128
                    // The target host fragment is queued with operation code 7, and primary is
                    // then derived from the transaction with that same fragment.
                    val attachOp = canBypassDnd.cancel(7, navHostFragment)
                    step = stateA + 47
                    stateB = step % 128
                    transaction.notify(attachOp)
                    val primary = transaction.`INotificationSideChannel$Default`(navHostFragment)
                    val fragmentTags = field.bindingHolder.INotificationSideChannel().bottomNavigation.fragmentTags
                    step = stateB + 51
                    stateA = step % 128
                    val size = fragmentTags.size()
                    var index = 0
                    // For every registered entry whose tag differs from the target, the fragment
                    // found under firstFragmentTag is passed to primary.notify. Example: with
                    // three tags and the target second, the call runs twice.
                    while (index < size) {
                        step = stateA + 7
                        stateB = step % 128
                        fragmentTags.keyAt(index)
                        val otherTag = fragmentTags.valueAt(index)
                        if (step % 2 == 0) {
                            throw NullPointerException()
                        }
                        val matches: Boolean
                        if (otherTag != null) {
                            matches = otherTag == tag
                        } else if (tag == null) {
                            step = stateB + 79
                            stateA = step % 128
                            step = stateA + 89
                            stateB = step % 128
                            matches = true
                        } else {
                            matches = false
                        }
                        if (!matches) {
                            step = stateB + 109
                            stateA = step % 128
                            val manager = field.read()
                            val tagsBinding = field.bindingHolder.INotificationSideChannel()
                            step = stateB + 67
                            stateA = step % 128
                            primary.notify(manager.findFragmentByTag(tagsBinding.bottomNavigation.firstFragmentTag))
                            step = stateA + 111
                            stateB = step % 128
                        }
                        index++
                    }
                    val transactionBinding = field.bindingHolder.INotificationSideChannel()
                    step = stateB + 29
                    stateA = step % 128
                    val backStackName = transactionBinding.bottomNavigation.firstFragmentTag
                    onFirstFragment = false
                    if (step % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    // The transaction must allow the back stack; otherwise this throws before any
                    // flag is set. It is then named after the first fragment's tag and finished by
                    // cancelAll.
                    if (!primary.cancel) {
                        throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
                    }
                    step = stateB + 25
                    stateA = step % 128
                    primary.notify = true
                    primary.onTransact = backStackName
                    primary.`MediaBrowserCompat$MediaItem` = true
                    primary.cancelAll()
                    step = stateA + 71
                    stateB = step % 128
                }
                // The selection is stored first, so currentTag below reads the new tag.
                // onFirstFragment is true when that tag equals the root tag, or when both are
                // null.
                field.bindingHolder.INotificationSideChannel().bottomNavigation.setSelectedItemTag(tag)
                val selectBinding = field.bindingHolder.INotificationSideChannel()
                step = stateA + 31
                stateB = step % 128
                val navigationView = selectBinding.bottomNavigation
                val currentTag = field.bindingHolder.INotificationSideChannel().bottomNavigation.selectedTag
                val rootBinding = field.bindingHolder.INotificationSideChannel()
                step = stateA + 3
                stateB = step % 128
                val rootTag = rootBinding.bottomNavigation.firstFragmentTag
                if (currentTag != null) {
                    onFirstFragment = currentTag == rootTag
                } else {
                    step = stateA + 25
                    stateB = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (rootTag == null) {
                        onFirstFragment = true
                    }
                }
                navigationView.setOnFirstFragment(onFirstFragment)
                val selectedNavController = field.bindingHolder.INotificationSideChannel().bottomNavigation.selectedNavController
                // Precondition: the host fragment must already be created, or its controller is
                // null and selection fails with this exception.
                val hostController = navHostFragment.`INotificationSideChannel$Default`
                    ?: throw IllegalStateException("NavController is not available before onCreate()")
                step = stateB + 7
                stateA = step % 128
                // Handing the host's controller to the bottom navigation's selected controller is
                // the final step and the only path that returns true.
                selectedNavController.`INotificationSideChannel$Default`(hostController)
                return true
            }
            // Reached when the target tag is already selected, so nothing changes.
            return false
        }
    }
}
