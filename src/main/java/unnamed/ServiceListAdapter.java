/*
 * Feeds a list of ServiceTypeEnum values to a RecyclerView: getItemViewType turns each entry into
 * its service type code, onCreateViewHolder hands that code to ServiceViewFactory, and
 * onBindViewHolder binds holders of type BaseViewHolder2. A null list reports zero items.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.api.services.ServiceTypeEnum;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public List<ServiceTypeEnum> services;
   @Override
   public int getItemCount(){
      List<ServiceTypeEnum> list=this.services;
      if (list!=null){
         return list.size();
      }else {
         return 0;
      }
   }
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,int i){
       return ServiceViewFactory.createViewHolder(viewGroup,i);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder,int i){
      if (holder instanceof BaseViewHolder2){
      List<ServiceTypeEnum> list=this.services;
      if(list==null){
         Logger2.debug("ServiceListAdapter","mCardData is null");
      }else{
         ServiceTypeEnum serviceTypeEnum=list.get(i);
         // The item is itself one of ServiceTypeEnum.values(), so for any non-null item a
         // candidate with the same service type is found, at the latest at the item's own
         // constant, and bind() runs exactly once.
         for(ServiceTypeEnum candidate:ServiceTypeEnum.values()){
             Logger2.debug("ServiceListAdapter","serviceTypeEnum:" + candidate.toString());
            if(candidate.getServiceType()==serviceTypeEnum.getServiceType()){
               Logger2.debug("ServiceListAdapter","initData:" + serviceTypeEnum.toString());
               ((BaseViewHolder2)holder).bind();
               return;
            }
         }
      }
   }

   }
   public void setServices(List<ServiceTypeEnum> list){
      this.services=list;
    }
   @Override
   public int getItemViewType(int i){
      List<ServiceTypeEnum> list=this.services;
       ServiceTypeEnum serviceTypeEnum;
      if(list!=null){
         serviceTypeEnum=list.get(i);
         // A null entry maps to view type 0 and a null list to -1; both codes still go to
         // ServiceViewFactory.createViewHolder.
         if(serviceTypeEnum!=null){
             return serviceTypeEnum.getServiceType();
         }else{
            return 0;
         }
      }else{
         Logger2.debug("ServiceListAdapter","mCardData is null");
         return -1;
      }
   }
}
