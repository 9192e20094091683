/*
 * Supplies Brazilian Portuguese text for configuration log messages, keyed by ids OAMSSA-08001 to
 * OAMSSA-08034 and OAMSSA-08051 to OAMSSA-08076. As a ListResourceBundle, it gives its table to
 * the platform lookup through getContents when this locale is chosen. The static helpers do not
 * read that table directly. getBundle resolves the shared base bundle name through
 * ResourceBundle.getBundle under the default locale and caches the result, and get and res pass a
 * key through to that cached bundle.
 */
package oracle.security.am.admin.config.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_pt_BR extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Holds the bundle found by the first successful getBundle call. It is static, so every caller
   * of these helpers shares one bundle, and it stays null until getBundle runs.
   */
  private static ResourceBundle instance;
  
  /**
   * Looks the bundle up by its base name rather than returning this class, so the locale served
   * depends on the default locale at the first call. With default locale pt_BR the lookup can
   * resolve to this table, while another default resolves to another variant or the base bundle.
   * Once the field is set, a later change of default locale has no effect. If no bundle exists for
   * the base name, ResourceBundle.getBundle throws MissingResourceException and nothing is cached.
   */
  public static final ResourceBundle getBundle()
  {
    // The lookup is skipped once a bundle has been cached, so repeated calls reuse the stored
    // instance instead of searching again.
    if (instance == null) {
      instance = ResourceBundle.getBundle("oracle.security.am.admin.config.resource.LoggingResourceBundle");
    }
    return instance;
  }
  
  /**
   * Returns the pattern for a message id from the cached bundle. For example, get("OAMSSA-08014")
   * yields that id's text in whatever locale the cached bundle serves. An id unknown to that
   * bundle and its parents makes getString throw MissingResourceException, and a null key throws
   * NullPointerException.
   */
  public static String get(String key)
  {
    return getBundle().getString(key);
  }
  
  /**
   * Gives the same result and exceptions as get, for callers that use this name.
   */
  public static String res(String key)
  {
    return get(key);
  }
  
  /**
   * Gives the platform lookup the static table itself, not a copy, so a caller that changed the
   * array would change the data the lookup builds from. ListResourceBundle rejects a null key or
   * value in this table with NullPointerException when it builds its key map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each row pairs a message id with its pattern. The numbered braces identify arguments by index,
   * not by where they appear, so a translation can reorder them: OAMSSA-08072 places {2} before
   * {1}. Escaped double quotes in OAMSSA-08071 are part of the message text.
   */
  static final Object[][] contents = {
    {
      "OAMSSA-08001", "Não é possível obter o valor {0} da configuração para a chave {1}. Objeto {2} localizado."
    }, 
    {
      "OAMSSA-08002", 
      "Não é possível obter a instância da classe do encapsulador."
    }, 
    {
      "OAMSSA-08003", 
      "Tipo na configuração não é suportado por utilidade para atualizações: {0}."
    }, 
    {
      "OAMSSA-08004", 
      "O tipo de implementação {0} não está presente no caminho {1}."
    }, 
    {
      "OAMSSA-08005", 
      "Não é possível obter a implementação do tipo {0}."
    }, 
    {
      "OAMSSA-08006", 
      "Métodos de fábrica não declarados para o tipo: {0}"
    }, 
    {
      "OAMSSA-08007", 
      "Não é possível localizar o arquivo {0} no classpath ou no sistema de arquivos."
    }, 
    {
      "OAMSSA-08008", 
      "Nenhum parâmetro definido para o método {0}."
    }, 
    {
      "OAMSSA-08009", 
      "Não foi possível recuperar o método {0} da classe {1} da definição {2}. Carregando MethodObject."
    }, 
    {
      "OAMSSA-08010", 
      "Não é possível notificar o listener do arquivo {0}."
    }, 
    {
      "OAMSSA-08011", 
      "Erro de notificação de arquivo desconhecido."
    }, 
    {
      "OAMSSA-08012", 
      "Exceção de dados desatualizada encontrada para a versão de configuração {0}."
    }, 
    {
      "OAMSSA-08013", 
      "Falha na atualização da configuração com erros."
    }, 
    {
      "OAMSSA-08014", 
      "Caminho de configuração nulo."
    }, 
    {
      "OAMSSA-08015", 
      "O carregamento inicial da configuração falhou para {0}."
    }, 
    {
      "OAMSSA-08016", 
      "A configuração não existe para o caminho {0}."
    }, 
    {
      "OAMSSA-08017", "O elemento {0} não é um mapa."
    }, 
    {
      "OAMSSA-08018", "Identificador da instância nulo."
    }, 
    {
      "OAMSSA-08019", 
      "O componente no caminho {0} deve conter as seções Global, Perfil e Instância. "
    }, 
    {
      "OAMSSA-08020", 
      "O arquivo foi bloqueado para atualizações pelo contexto {0}."
    }, 
    {
      "OAMSSA-08021", 
      "Não é possível obter o bloqueio da notificação."
    }, 
    {
      "OAMSSA-08022", 
      "Não é possível aplicar a transação de compensação na versão:{0}."
    }, 
    {
      "OAMSSA-08023", 
      "A instância em {0} não especifica um {1}."
    }, 
    {
      "OAMSSA-08024", 
      "O tipo de elemento de xsd:string necessário no caminho {0}{1}{2}."
    }, 
    {
      "OAMSSA-08025", 
      "O perfil {0} especificado por {1} não existe."
    }, 
    {
      "OAMSSA-08026", 
      "O perfil {0} especificado por {1} deve ser do tipo htf:map."
    }, 
    {
      "OAMSSA-08027", 
      "A seção global em {0} deve ser do tipo htf:map."
    }, 
    {
      "OAMSSA-08028", 
      "Erro ao fazer parse do arquivo de configuração {0}."
    }, 
    {
      "OAMSSA-08029", 
      "Erro ao abrir o arquivo de configuração {0}."
    }, 
    {
      "OAMSSA-08030", 
      "Não é possível obter xml para configuração."
    }, 
    {
      "OAMSSA-08031", 
      "Não é possível carregar a configuração de InputStream."
    }, 
    {
      "OAMSSA-08032", 
      "Falha na submissão do evento de configuração"
    }, 
    {
      "OAMSSA-08033", 
      "Definindo handler não encontrado para o tipo: {0}."
    }, 
    {
      "OAMSSA-08034", 
      "Falha ao reconciliar armazenamento {0} em {1} para {2}."
    }, 
    {
      "OAMSSA-08051", 
      "O arquivo de configuração não foi carregado."
    }, 
    {
      "OAMSSA-08052", 
      "O Modelo de configuração não foi encontrado para o tipo de objeto {0}."
    }, 
    
    {
      "OAMSSA-08053", 
      "Erro durante a construção da instanciação do modelo de configuração."
    }, 
    {
      "OAMSSA-08054", 
      "O arquivo de configuração não foi salvo."
    }, 
    {
      "OAMSSA-08055", 
      "O arquivo de configuração não suporta a Lista de construtores das Listas. Ignorando o elemento {0}."
    }, 
    {
      "OAMSSA-08056", 
      "O caminho {0} e o conjunto de chaves de CompositeData {1} não são correspondentes."
    }, 
    {
      "OAMSSA-08057", 
      "Tipo de dados de valor único encontrado para a propriedade multivalor na chave {0}."
    }, 
    {
      "OAMSSA-08058", 
      "Tipo de dados multivalor encontrado para a propriedade de valor único na chave {0}."
    }, 
    {
      "OAMSSA-08059", 
      "Tipo de retorno da operação {0}. Tipo esperado {1}."
    }, 
    {
      "OAMSSA-08060", 
      "Não é possível aplicar o documento para a configuração. A mensagem de exceção é {0}."
    }, 
    {
      "OAMSSA-08061", 
      "As definições de Jar fornecidas para o caminho {0} são inválidas."
    }, 
    {
      "OAMSSA-08062", 
      "A definição de Jar {0} fornecida é inválida."
    }, 
    {
      "OAMSSA-08063", 
      "Evento de distribuição da versão {0} recebido para configuração da versão {1}."
    }, 
    {
      "OAMSSA-08064", 
      "Objeto nulo recebido como evento de distribuição."
    }, 
    {
      "OAMSSA-08065", 
      "Não é possível tratar a notificação de distribuição."
    }, 
    {
      "OAMSSA-08066", "Não é possível localizar o mapa da chave {0}"
    }, 
    {
      "OAMSSA-08067", "Dados inválidos {0} fornecidos para o intervalo de tempo"
    }, 
    {
      "OAMSSA-08068", "Dados inválidos {0} fornecidos para o tamanho de memória."
    }, 
    {
      "OAMSSA-08069", "O MBean de configuração não foi inicializado."
    }, 
    {
      "OAMSSA-08070", "A definição das propriedades no caminho {0} não recebe suporte"
    }, 
    {
      "OAMSSA-08071", 
      "Foi detectada uma versão não suportada do armazenamento de configurações. É obrigatório \"{0}\", mas foi encontrado \"{1}\"."
    }, 
    {
      "OAMSSA-08072", 
      "Aplicando atualização de configuração no caminho {0}. Versão atual da configuração {2}. Alteração iniciada neste nó: {1}"
    }, 
    {
      "OAMSSA-08073", 
      "Erro ao acessar o Armazenamento de Identidade do Sistema."
    }, 
    {
      "OAMSSA-08074", 
      "O usuário {0} não tem autorização para chamar operação no Oracle Access Management MBeans."
    }, 
    {
      "OAMSSA-08075", 
      "Ignorando Handler de Bootstrap {0} durante evento de Bootstrap {1}."
    }, 
    {
      "OAMSSA-08076", "A Configuração está protegida contra gravação."
    } };
}
