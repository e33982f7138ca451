/*
 * Defines an empty metadata class, the return type of ModContainer.getMetadata.
 */
package intermediary.fml.common;

public class ModMetadata
{

}
