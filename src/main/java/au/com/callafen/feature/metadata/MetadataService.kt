/*
 * Declares the one entry point for checking whether app metadata needs resubmitting.
 */
package au.com.callafen.feature.metadata

interface MetadataService {
    fun checkAndSubmitMetadataUpdate()
}
