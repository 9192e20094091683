/*
 * Supplies simplified Chinese text for the same configuration message ids as the pt_BR table:
 * OAMSSA-08001 to 08034 and 08051 to 08076. It is a ListResourceBundle whose getContents feeds the
 * platform lookup. Its static getBundle, get and res work as in the pt_BR class: one cached
 * base-name lookup under the default locale, shared by every key request.
 */
package oracle.security.am.admin.config.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_zh_CN extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Shared by all callers of the static helpers; it stays null until a getBundle call stores a
   * result.
   */
  private static ResourceBundle instance;
  
  /**
   * Returns the bundle for the base name, not necessarily this zh_CN table; the default locale in
   * force at the first successful call fixes which variant comes back. A failed lookup throws
   * MissingResourceException and leaves the field null, so the next call tries again.
   */
  public static final ResourceBundle getBundle()
  {
    if (instance == null) {
      instance = ResourceBundle.getBundle("oracle.security.am.admin.config.resource.LoggingResourceBundle");
    }
    return instance;
  }
  
  /**
   * Delegates to getString on the cached bundle. An id missing from that bundle and its parents
   * throws MissingResourceException rather than returning null.
   */
  public static String get(String key)
  {
    return getBundle().getString(key);
  }
  
  /**
   * Alias for get, with the same result and exceptions.
   */
  public static String res(String key)
  {
    return get(key);
  }
  
  /**
   * Hands out the static array itself, which ListResourceBundle reads to build its key map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Rows keep the pt_BR ids while the word order changes. OAMSSA-08004 names path {1} before type
   * {0}, and OAMSSA-08072 puts version {2} ahead of node {1}, because each number selects an
   * argument by index rather than by position.
   */
  static final Object[][] contents = {
    {
      "OAMSSA-08001", "无法从配置中获取关键字{1}的{0}值。找到对象{2}。"
    }, 
    {
      "OAMSSA-08002", 
      "无法获取包装类实例。"
    }, 
    {
      "OAMSSA-08003", 
      "对于更新{0}, 实用程序不支持配置中的类型。"
    }, 
    {
      "OAMSSA-08004", 
      "路径 {1} 中不存在实施类型{0}。"
    }, 
    {
      "OAMSSA-08005", "无法获取类型{0}的实施。"
    }, 
    {
      "OAMSSA-08006", 
      "没有为类型{0}声明工厂方法。"
    }, 
    {
      "OAMSSA-08007", 
      "在类路径或文件系统中找不到文件{0}。"
    }, 
    {
      "OAMSSA-08008", 
      "没有为方法{0}定义参数。"
    }, 
    {
      "OAMSSA-08009", 
      "无法从类{1}中检索方法{0}以用于设置{2}。改为加载 MethodObject。"
    }, 
    {
      "OAMSSA-08010", 
      "无法通知文件{0}的监听程序。"
    }, 
    {
      "OAMSSA-08011", "未知文件通知错误。"
    }, 
    {
      "OAMSSA-08012", 
      "配置版本 {0} 时出现过时数据异常错误。"
    }, 
    {
      "OAMSSA-08013", "未能更新配置, 出现错误。"
    }, 
    {
      "OAMSSA-08014", "配置路径为空值。"
    }, 
    {
      "OAMSSA-08015", "{0}的配置初始加载失败。"
    }, 
    {
      "OAMSSA-08016", "路径 {0} 的配置不存在。"
    }, 
    {
      "OAMSSA-08017", "元素{0}不是映射。"
    }, 
    {
      "OAMSSA-08018", "实例标识符为空值。"
    }, 
    {
      "OAMSSA-08019", 
      "路径 {0} 处的组件必须包含“全局”,“概要文件”和“实例”部分。"
    }, 
    {
      "OAMSSA-08020", "文件已由上下文{0}锁定进行更新。"
    }, 
    {
      "OAMSSA-08021", "无法获取通知锁。"
    }, 
    {
      "OAMSSA-08022", 
      "无法在版本 {0} 上应用补偿事务处理。"
    }, 
    {
      "OAMSSA-08023", "{0}处的实例不指定{1}。"
    }, 
    {
      "OAMSSA-08024", "在路径 {0}{1}{2} 需要元素类型 xsd:string。"
    }, 
    {
      "OAMSSA-08025", "{1}指定的概要文件{0}不存在。"
    }, 
    {
      "OAMSSA-08026", 
      "{1}指定的概要文件{0}的类型应为 htf:map。"
    }, 
    {
      "OAMSSA-08027", 
      "{0}下的“全局”部分的类型应为 htf:map。"
    }, 
    {
      "OAMSSA-08028", 
      "对配置文件{0}进行语法分析时出错。"
    }, 
    {
      "OAMSSA-08029", "配置文件打开错误{0}。"
    }, 
    {
      "OAMSSA-08030", "无法获取配置的 xml。"
    }, 
    {
      "OAMSSA-08031", "无法从 InputStream 加载配置。"
    }, 
    {
      "OAMSSA-08032", "配置事件分派失败。"
    }, 
    {
      "OAMSSA-08033", "找不到类型为{0}的设置处理程序。"
    }, 
    {
      "OAMSSA-08034", "无法将{1}处的存储{0}协调到{2}。"
    }, 
    {
      "OAMSSA-08051", "未加载配置文件。"
    }, 
    {
      "OAMSSA-08052", "找不到对象类型{0}的配置模型。"
    }, 
    {
      "OAMSSA-08053", "构建配置模型实例化期间出错。"
    }, 
    {
      "OAMSSA-08054", "未保存配置文件。"
    }, 
    {
      "OAMSSA-08055", 
      "配置文件不支持“列表的列表”结构。忽略元素{0}。"
    }, 
    {
      "OAMSSA-08056", 
      "路径 {0} 与 CompositeData {1}中设置的关键字不匹配。"
    }, 
    {
      "OAMSSA-08057", 
      "在关键字{0}上发现对多值属性使用了单值数据类型。"
    }, 
    {
      "OAMSSA-08058", 
      "在关键字{0}上发现对单值属性使用了多值数据类型。"
    }, 
    {
      "OAMSSA-08059", "操作返回类型{0}。应为类型{1}。"
    }, 
    {
      "OAMSSA-08060", 
      "无法将文档应用于配置。异常错误消息为{0}。"
    }, 
    {
      "OAMSSA-08061", 
      "为路径 {0} 提供的 Jar 定义无效。"
    }, 
    {
      "OAMSSA-08062", "提供的 Jar 定义{0}无效。"
    }, 
    {
      "OAMSSA-08063", 
      "配置版本 {1} 时收到版本 {0} 的分发事件。"
    }, 
    {
      "OAMSSA-08064", "收到空值对象作为分发事件。"
    }, 
    {
      "OAMSSA-08065", "无法处理分发通知。"
    }, 
    {
      "OAMSSA-08066", "找不到关键字{0}的映射"
    }, 
    {
      "OAMSSA-08067", "为时间间隔提供的数据{0}无效"
    }, 
    {
      "OAMSSA-08068", "为内存大小提供的数据{0}无效。"
    }, 
    {
      "OAMSSA-08069", "未初始化配置 MBean。"
    }, 
    {
      "OAMSSA-08070", 
      "不支持在路径 {0} 中设置属性"
    }, 
    {
      "OAMSSA-08071", 
      "检测到不支持的配置存储版本。需要 \"{0}\", 但找到的是 \"{1}\"。"
    }, 
    {
      "OAMSSA-08072", 
      "在路径{0}应用配置更新。配置的当前版本 {2}。已在下列节点上启动更改: {1}"
    }, 
    {
      "OAMSSA-08073", 
      "访问系统身份存储库时出错。"
    }, 
    {
      "OAMSSA-08074", 
      "用户{0}无权在 Oracle Access Management MBean 上调用操作。"
    }, 
    {
      "OAMSSA-08075", 
      "在引导事件{1}期间跳过引导处理程序{0}。"
    }, 
    {
      "OAMSSA-08076", "配置有写保护。"
    } };
}
