/*
 * Wraps one chat history record in an object that can be passed along.
 */
package holder;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

public class ChatHistoryHolder
   {
      public CustomChatHistoryBean chatHistory;

      public ChatHistoryHolder(CustomChatHistoryBean chatHistory)
      {
         this.chatHistory = chatHistory;
      }
   }
