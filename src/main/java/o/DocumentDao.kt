package o

import kotlinx.coroutines.flow.Flow
import sg.zentanix.model.DocDetailsItem
import sg.zentanix.model.DocListItem

/**
 * The document wallet's cache in SecureDocWalletDB: the user's document list (table DocumentList)
 * and the details of the documents opened (table DocumentDetails, one row a document). A document
 * that leaves the list takes its details with it (the database's delete trigger).
 */
interface DocumentDao {
    /** The cached list, again on every change. */
    fun observeDocs(): Flow<List<DocListItem>>

    /**
     * Makes [docs] the cached list: documents no longer in it are removed (and their details with
     * them), the others are written over, keeping their details.
     */
    suspend fun replaceAll(docs: List<DocListItem>)

    suspend fun getDocumentListItem(documentId: String): DocListItem?

    suspend fun getDocumentDetails(documentId: String): DocDetailsItem?

    suspend fun saveDocumentDetails(item: DocDetailsItem)

    suspend fun deleteDocumentDetails(documentId: String): Int
}
