/*
 * Issue and publication ids and names needed to share an issue.
 */
package f.k.k.e

data class IssueShareData(val issueId: Int, val issueName: String, val publicationId: Int, val publicationName: String)
