/*
 * Runs a coroutine state machine that reads the fragment's category list and hands it to the view
 * model's suspending loadCategories call. create binds a fresh instance to the same fragment,
 * invoke starts that instance with a success result, and invokeSuspend branches on label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.viewModel.MyInfoFragmentViewModel

// Coroutine body that passes the fragment's categories to its view model.
internal class MyInfoCategoryLoader(private val fragment: MyInfoFragment, completion: Continuation<Unit>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
   // 0 = not started, 1 = resumed after the view model call
   private var label: Int = 0

   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return MyInfoCategoryLoader(this.fragment, completion as Continuation<Unit>)
   }

   override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
      // Runs the new instance from create, so this object's label is untouched.
      return (this.create(p1, p2) as MyInfoCategoryLoader).invokeSuspend(Result.success(Unit))
   }

   override fun invokeSuspend(result: Result<Any?>): Any? {
      val suspended: Any = COROUTINE_SUSPENDED
      when (this.label) {
         0 -> {
            result.exceptionOrNull()?.let { throw it }
            val categories: List<MyInfoCategory>? = this.fragment.categories
            // A null list ends the coroutine with null instead of Unit, and the view model is not
            // called.
            if (categories == null) {
               return null
            }

            val viewModel: MyInfoFragmentViewModel = this.fragment.viewModel
            // Setting label first means a resume after suspension enters branch 1.
            this.label = 1
            if (viewModel.loadCategories(categories, this) === suspended) {
               return suspended
            }
         }
         1 -> {
            // Rethrows a failure from loadCategories; otherwise execution falls through to return
            // Unit.
            result.exceptionOrNull()?.let { throw it }
         }
         else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }

      return Unit
   }
}
