/*
 * Processor kinds that SearchableMap's invoke and invokeAll overloads take to instantiate.
 */
package oracle.security.am.foundation.map.processor;

public enum ProcessorType {

        ExtractorProcessor,
        ConditionalProcessor,
        ConditionalPutProcessor,
        ConditionalRemoveProcessor
}
