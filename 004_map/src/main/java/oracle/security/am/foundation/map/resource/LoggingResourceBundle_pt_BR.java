/*
 * Supplies Brazilian Portuguese text for log messages in the map component, keyed by message IDs
 * such as OAMSSA-04001. The table in contents is exposed through getContents, which
 * ListResourceBundle reads when this bundle is chosen for a pt_BR lookup. Separately, the static
 * helpers getBundle, get and res load and cache a bundle by the family's base name and read single
 * messages from it. Message text holds numbered placeholders like {0} and {1} that callers fill
 * with arguments; the bundle itself only returns the raw pattern.
 */
package oracle.security.am.foundation.map.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * Implementing MessageIdKeyResourceBundle marks the bundle as keyed by message ID strings rather
 * than by free-form keys, so each key in contents is an ID of the form OAMSSA-nnnnn.
 */
public class LoggingResourceBundle_pt_BR
  extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Holds the bundle returned by the first getBundle call and reuses it afterwards; it stays null
   * until then.
   */
  private static ResourceBundle instance = null;
  
  /**
   * Resolves the bundle by base name, not by this class, so the locale used is the JVM default at
   * the time of the first call. For a default locale of pt_BR, ResourceBundle tries the _pt_BR
   * class (this one), then _pt, then the base name. For another default locale it follows that
   * locale's own fallback chain. Later changes to the default locale have no effect because the
   * first result is cached.
   */
  public static final ResourceBundle getBundle()
  {
    // The null check makes loading lazy: the lookup runs only on the first call, and every later
    // call returns the same cached object.
    if (instance == null) {
      instance = ResourceBundle.getBundle("oracle.security.am.foundation.map.resource.LoggingResourceBundle");
    }
    return instance;
  }
  
  /**
   * Looks up the pattern for msgId in the cached bundle. ResourceBundle.getString throws
   * MissingResourceException when no bundle in the chain has the key, for example for
   * OAMSSA-04021, which is absent from this table. Placeholders are returned unformatted.
   */
  public static String get(String msgId)
  {
    return getBundle().getString(msgId);
  }
  
  /**
   * Same result as get; it passes msgId straight through with no other processing.
   */
  public static String res(String msgId)
  {
    return get(msgId);
  }
  
  /**
   * Called by ListResourceBundle to build its key-to-value lookup; each inner array is a pair of
   * message ID and Portuguese pattern. It returns the shared static table itself, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each entry pairs an ID with a pattern whose placeholders are numbered from zero in argument
   * order. For example, OAMSSA-04002 with arguments 3 and "put" reads "Número incorreto de
   * parâmetros 3 especificados para a operação put". The IDs are not contiguous: 04021, 04022 and
   * 04025 to 04031 have no entry, so looking them up fails as described for get. The entry for
   * 05009 holds escaped double quotes around its two placeholders.
   */
  static final Object[][] contents = { { "OAMSSA-04001", "A operação {0} não é suportada." }, { "OAMSSA-04002", "Número incorreto de parâmetros {0} especificados para a operação {1}" }, { "OAMSSA-04003", "Não é possível obter a instância de armazenamento de dados." }, { "OAMSSA-04004", "Não é possível obter a lista de extratores da configuração especificada." }, { "OAMSSA-04005", "Área de armazenamento de dados estabelecida, porém, uma conexão de dados não foi realizada." }, { "OAMSSA-04006", "Não é possível obter uma conexão da origem de dados." }, { "OAMSSA-04007", "A chave não é exclusiva: {0}" }, { "OAMSSA-04008", "Definição da origem de dados não foi encontrada. O armazenamento estará somente na memória." }, { "OAMSSA-04009", "Tipo de parâmetro inválido especificado para construir {0}" }, { "OAMSSA-04010", "A Configuração OAM para a propriedade de Coerência {0} não foi localizada. A configuração default será usada." }, { "OAMSSA-04011", "Não é possível resolver o endereço da instância do servidor {0}." }, { "OAMSSA-04012", "Não é possível definir os valores de host local desta instância do servidor." }, { "OAMSSA-04013", "A atualização do tipo de propriedade de coerência não é suportada para a propriedade {0}. Os tipos suportados incluem String, Inteiro, Booleano." }, { "OAMSSA-04014", "Não é possível definir as propriedades da substituição para Coerência em decorrência de a uma exceção." }, { "OAMSSA-04015", "Origem de dados não encontrada para o nome fornecido {0}." }, { "OAMSSA-04016", "Não é possível armazenar a chave {0} no armazenamento de dados." }, { "OAMSSA-04017", "Não é possível apagar a chave {0} no armazenamento de dados." }, { "OAMSSA-04018", "Não é possível obter o Iterador de chaves do armazenamento de dados." }, { "OAMSSA-04019", "Não é possível obter o bloqueio de distribuição." }, { "OAMSSA-04020", "A versão da distribuição é {0}. A versão solicitada para distribuição é {1}." }, { "OAMSSA-04023", "Não é possível inicializar a configuração." }, { "OAMSSA-04024", "Exceção de dados desconhecidos encontrada para a versão de configuração {0}." }, { "OAMSSA-04032", "Tipo incorreto de parâmetros {0} especificados para a operação {1}." }, { "OAMSSA-04033", "Falha ao obter chave de criptografia." }, { "OAMSSA-04034", "Caminho do mapa de configuração inválido {0}" }, { "OAMSSA-04035", "A operação {0} suporta somente {1} operando(s)." }, { "OAMSSA-04036", "O tipo de critério {0} não suporta a operação {1}." }, { "OAMSSA-04037", "Falha na extração do atributo {0}." }, { "OAMSSA-04038", "O tipo de objeto dos Critérios informados {0} não é suportado pelo tipo de transformador {1}." }, { "OAMSSA-04039", "Transformação da operação {0} não encontrada." }, { "OAMSSA-04040", "O critério {0} não contém operação." }, { "OAMSSA-04041", "Falha ao ler a operação para configuração de mapeamento de transformações." }, { "OAMSSA-04042", "Mapeamento inválido {0} encontrado para a operação {1}." }, { "OAMSSA-04043", "Valor de parâmetro nulo não suportado." }, { "OAMSSA-04044", "Falha na classificação do campo {0}." }, { "OAMSSA-04045", "Falha ao ler o atributo para obter configuração de mapeamento das operações. Usando defaults." }, { "OAMSSA-04046", "Mapeamento inválido {0} encontrado para o tipo de atributo {1}." }, { "OAMSSA-04047", "O serviço {0} não está sendo executado." }, { "OAMSSA-04048", "Membro do cache vinculado: {0}, serviço: {1}." }, { "OAMSSA-04049", "Membro do cache saindo: {0}, serviço: {1}." }, { "OAMSSA-04050", "Membro do cache que saiu {0}, serviço: {1}." }, { "OAMSSA-04051", "O Listener em {0}, Thread {1} antes do bloqueio, versão de distr. {2} versão de config. {3}." }, { "OAMSSA-04052", "O Listener de alteração do arquivo {0}, Thread {1} antes do bloqueio, versão de distr. {2} versão de config. {3}." }, { "OAMSSA-04053", "Exceção no evento de notificação {0} para o listener {1}." }, { "OAMSSA-04054", "Falha ao submeter notificação para {0}. O tamanho da fila atual é {1}." }, { "OAMSSA-04055", "Falha ao criar arquivo de estatísticas do armazenamento de mapas." }, { "OAMSSA-04501", "Exceção na finalização dos componente {0}." }, { "OAMSSA-04502", "Exceção no bootstrap do componente {0}." }, { "OAMSSA-04503", "Evento de distribuição da versão {0} recebida para configuração da versão {1}." }, { "OAMSSA-04504", "Objeto nulo recebido como evento de distribuição." }, { "OAMSSA-04505", "Não é possível tratar a notificação de distribuição." }, { "OAMSSA-04506", "Não é possível obter o bloqueio de atualização da configuração." }, { "OAMSSA-04507", "Não é possível fazer upload da alteração do arquivo físico para a configuração." }, { "OAMSSA-04508", "Atributo Mxbean nulo." }, { "OAMSSA-04509", "Não é possível tratar a notificação de alteração da configuração." }, { "OAMSSA-04510", "Iniciando upgrade de {0} para {1} ..." }, { "OAMSSA-04511", "Executando {0} ..." }, { "OAMSSA-04512", "Finalizando upgrade de {0} para {1}." }, { "OAMSSA-04513", "O caminho de configuração de origem {0} não foi especificado, ou então é um valor inválido." }, { "OAMSSA-04514", "O caminho de configuração de destino {0} não foi especificado, ou então é um valor inválido." }, { "OAMSSA-04515", "O caminho de configuração {0} não é um arquivo válido." }, { "OAMSSA-04516", "Falha na inicialização da cópia de configuração {0}." }, { "OAMSSA-04517", "falha no upgrade da configuração para o componente {0}." }, { "OAMSSA-04518", "Falha ao criar as definições da configuração." }, { "OAMSSA-04519", "A solicitação {0} de ação de upgrade não é válida." }, { "OAMSSA-04520", "A configuração de destino não suporta o tipo de dados {0} solicitado no caminho {1}." }, { "OAMSSA-04521", "O caminho {0} de configuração de destino substitui o valor {1} no elemento {2}." }, { "OAMSSA-04522", "O caminho {0} de destino do mapa substituirá o caminho preservado {1}." }, { "OAMSSA-04523", "Ocorreu uma exceção durante a gravação da configuração para exame." }, { "OAMSSA-04524", "Falha ao criar o caminho {0}." }, { "OAMSSA-05001", "Não é possível ler a definição de configuração {0}, durante a inicialização do Diário." }, { "OAMSSA-05002", "Um valor inválido {0} para o parâmetro {1} foi passado para a operação do Diário {2}, na instância {3}." }, { "OAMSSA-05003", "Não é possível adquirir o bloqueio nos dados do diário para a operação {0}, na instância {1}." }, { "OAMSSA-05004", "A entrada do diário com a versão {0} já existe na instância {1}." }, { "OAMSSA-05005", "A entrada do diário para a versão {0} não existe na instância {1}." }, { "OAMSSA-05006", "Não é possível ler o nome de implementação do Diário para a instância {0} , usando então o nome default {1}." }, { "OAMSSA-05007", "Definição da configuração do diário para a instância {0} , chave = {1}, valor = {2}." }, { "OAMSSA-05008", "Dados do diário na instância {0}:  tipo = {1}, valor = {2}." }, { "OAMSSA-05009", "A origem não é um arquivo de configuração OAM11gR1; versão esperada: \"{0}\"; encontrada: \"{1}\"." }, { "OAMSSA-05501", "Configuração de serviços REST não encontrada." }, { "OAMSSA-05502", "A declaração de classe {0} é inválida." } };
}
