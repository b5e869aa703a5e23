package sg.zentanix.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.AppState
import sg.zentanix.model.DocDetailsItem
import sg.zentanix.model.DocListItem
import sg.zentanix.model.DocListState
import sg.zentanix.model.DocMetadata
import sg.zentanix.model.DocQR
import sg.zentanix.viewModel.DocWalletListViewModel

// The document wallet's database: its key comes through hidden classes, so opening it fails there;
// its schema, delete trigger and DAO on Room's in-memory builder (SQLCipher has no host build), and
// the list view model's order over it.
@RunWith(RobolectricTestRunner::class)
class SecureDocWalletDBTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun listItem(id: String, issued: Long) =
        DocListItem(id, "HealthCert", "PCR", "self", "valid", "Doc $id", issued, "logo", "Issuer", 1, null, null)

    private fun memoryDb() = Room.inMemoryDatabaseBuilder(app, SecureDocWalletDB::class.java)
        .addCallback(TriggerCallback()).build()

    @Test
    fun openingFailsAtTheHiddenKeyProvider() {
        assertThrows(ClassNotFoundException::class.java) { SecureDocWalletDB.getDatabase(app) }
    }

    // A new list keeps the details of the documents still in it and drops those of the others.
    @Test
    fun aNewListKeepsTheDetailsOfTheDocumentsStillListed() = runBlocking {
        val dao = memoryDb().getDao()
        dao.replaceAll(listOf(listItem("A", 1), listItem("B", 2)))
        for (id in listOf("A", "B")) {
            dao.saveDocumentDetails(DocDetailsItem(id, "HealthCert", "PCR", "self", "valid", null, "Doc $id", 1, "logo",
                "Issuer", 1, true, listOf(DocMetadata("Name", "Tan")), listOf(DocQR(type = "online", value = "qr-$id", expiryDate = 9)),
                isExpired = null, expiryDate = 5))
        }
        dao.replaceAll(listOf(listItem("B", 3), listItem("C", 4)))

        assertEquals(listOf("B", "C"), dao.observeDocs().first().map { it.documentID }.sorted())
        assertNull(dao.getDocumentDetails("A"))
        val kept = dao.getDocumentDetails("B")!!
        assertEquals(listOf(DocMetadata("Name", "Tan")), kept.metadata)
        assertEquals("qr-B", kept.qr!!.single().value)
        assertEquals(3L, dao.getDocumentListItem("B")!!.issueDate)
    }

    // The list screen's view model shows the cached documents newest first (offline: no fetch).
    @Test
    fun theListShowsTheCachedDocumentsNewestFirst() = runBlocking {
        val db = memoryDb()
        db.getDao().replaceAll(listOf(listItem("old", 10), listItem("new", 30), listItem("mid", 20)))
        val ndi = app as NdiApplication
        val graph = ndi.generatedComponent() as AppComponent
        val model = DocWalletListViewModel(ndi, graph.docWalletService, dagger.Lazy { db }, graph.preferences, graph.analytics,
            MutableStateFlow(AppState()), MutableStateFlow(false), DispatcherProvider())
        model.loadDocuments()
        // The list (from the cache) and the fetch's error (offline) come from two jobs, in either order.
        val end = System.currentTimeMillis() + 60_000
        var state = model.getListState()
        while ((state !is DocListState.Success || model.error == null) && System.currentTimeMillis() < end) {
            Thread.sleep(20); state = model.getListState()
        }
        assertEquals(listOf("new", "mid", "old"), (state as DocListState.Success).documents.map { it.documentID })
        assertNotNull(model.error)
    }
}
