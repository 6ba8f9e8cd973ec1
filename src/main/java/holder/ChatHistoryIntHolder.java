/*
 * Pairs one chat history record with an int value in a single mutable object.
 */
package holder;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

public class ChatHistoryIntHolder
   {
      public CustomChatHistoryBean chatHistory;
      public int value;

      public ChatHistoryIntHolder(CustomChatHistoryBean chatHistory, int value)
      {
         this.chatHistory = chatHistory;
         this.value = value;
      }
   }
